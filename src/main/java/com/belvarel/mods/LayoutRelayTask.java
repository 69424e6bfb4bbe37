/*
 * A Runnable that, when run, asks the owning list for a new layout pass.
 */
package com.belvarel.mods;

class LayoutRelayTask implements Runnable
{
    final SelectableListView owner;

    LayoutRelayTask(SelectableListView owner)
    {
        this.owner = owner;
    }

    public void run()
    {
        this.owner.requestLayout();
    }
}
