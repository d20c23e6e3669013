/*
 * Drives the contextual action bar used while chat messages are selected. Its menu offers delete,
 * and ending the mode clears the selection and brings back the activity's own action bar layout.
 */
package com.torlerel.whatsfunforwhatsapp;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

class ActionModeCallback
    implements android.view.ActionMode.Callback
{

    final MainActivity activity;

    ActionModeCallback(MainActivity obj)
    {
        super();
        activity = obj;
    }

    public boolean onActionItemClicked(ActionMode actionmode, MenuItem menuitem)
    {
        boolean flag;
        switch(menuitem.getItemId())
        {
        default:
            flag = false;
            break;
        // Deletes the adapter's selected rows, then finishes the mode, which runs
        // onDestroyActionMode below; returning true marks the click as handled.
        case R.id.menu_delete: 
            activity.chatAdapter.deleteSelected();
            actionmode.finish();
            flag = true;
            break;
        }
        return flag;
    }

    public boolean onCreateActionMode(ActionMode actionmode, Menu menu)
    {
        MenuInflater menuinflater = actionmode.getMenuInflater();
        menuinflater.inflate(R.menu.menu_actionbar, menu);
        return true;
    }

    public void onDestroyActionMode(ActionMode actionmode)
    {
        activity.chatAdapter.clearSelection();
        activity.actionBarLayout.setVisibility(View.VISIBLE);
        // Nulling this lets the long-click listeners start a fresh selection.
        activity.actionMode = null;
    }

    /**
     * Returning false tells the framework the menu was left unchanged.
     */
    public boolean onPrepareActionMode(ActionMode actionmode, Menu menu)
    {
        return false;
    }
}
