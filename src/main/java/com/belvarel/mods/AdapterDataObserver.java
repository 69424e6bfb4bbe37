/*
 * Reacts to adapter notifications by dropping the owning list's selection and forcing a redraw and
 * relayout; a change also marks the data as changed, while invalidation also resets the list.
 */
package com.belvarel.mods;

import android.database.DataSetObserver;

class AdapterDataObserver extends DataSetObserver
{
    final SelectableListView owner;

    AdapterDataObserver(SelectableListView owner)
    {
        this.owner = owner;
    }

    @Override
    public void onChanged()
    {
        owner.dataChanged = true;
        owner.selectionActive = false;
        owner.cancelSelection();
        owner.invalidate();
        owner.requestLayout();
    }

    @Override
    public void onInvalidated()
    {
        owner.selectionActive = false;
        owner.cancelSelection();
        owner.resetList();
        owner.invalidate();
        owner.requestLayout();
    }
}
