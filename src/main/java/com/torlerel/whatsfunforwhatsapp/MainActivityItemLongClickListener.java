/*
 * Starts message selection on a long press in the main chat list.
 */
package com.torlerel.whatsfunforwhatsapp;

import android.view.View;
import android.widget.AdapterView;

class MainActivityItemLongClickListener implements android.widget.AdapterView.OnItemLongClickListener
{
    final MainActivity activity;

    MainActivityItemLongClickListener(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    public boolean onItemLongClick(AdapterView adapterview, View view, int i, long l)
    {
        // Hidden on every long press; onDestroyActionMode in ActionModeCallback shows it again.
        activity.actionBarLayout.setVisibility(View.GONE);
        boolean flag;
        // Only when no action mode is running does it toggle the row and return true, which
        // consumes the press so no click follows.
        if (activity.actionMode == null)
        {
            MainActivity.toggleItemSelection(activity, i);
            flag = true;
        } else
        {
            flag = false;
        }
        return flag;
    }
}
