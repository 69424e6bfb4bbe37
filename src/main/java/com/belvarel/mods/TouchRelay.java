/*
 * Passes each touch on the attached view to the host list's gesture detector and returns whether
 * the detector consumed it.
 */
package com.belvarel.mods;

import android.view.MotionEvent;
import android.view.View;

class TouchRelay implements View.OnTouchListener
{
    SelectableListView host;
    @Override
    public boolean onTouch(View view, MotionEvent event)
    {
        return host.gestureDetector.onTouchEvent(event);
    }
}
