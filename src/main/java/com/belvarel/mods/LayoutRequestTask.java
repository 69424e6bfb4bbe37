/*
 * A Runnable whose only work is calling requestLayout on its owning list when run.
 */
package com.belvarel.mods;

class LayoutRequestTask implements Runnable
{
    final SelectableListView owner;

    LayoutRequestTask(SelectableListView owner)
    {
        this.owner = owner;
    }

    public void run()
    {
        this.owner.requestLayout();
    }
}
