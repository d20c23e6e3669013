/*
 * Handles the preview's popup menu. Rate opens the market page, and clear wipes the chat store and
 * then refreshes the list on the UI thread through ClearHistoryRunnable.
 */
package com.torlerel.whatsfunforwhatsapp;

import android.view.MenuItem;

import com.torlerel.chat2.ChatStore;

class ClearMenuItemClickListener
    implements android.widget.PopupMenu.OnMenuItemClickListener
{

    final MainActivityPreviewClone activity;

    ClearMenuItemClickListener(MainActivityPreviewClone obj)
    {
        super();
        activity = obj;
    }

    public boolean onMenuItemClick(MenuItem menuitem)
    {
        switch(menuitem.getItemId())
        {
        default:
            break;

        case R.id.action_rate: 
            activity.openMarketPage();
            break;

        case R.id.action_clear: 
            ChatStore.getInstance().clearAll();
            // The store is cleared first, so the runnable's query reads the emptied data.
            activity.runOnUiThread(new ClearHistoryRunnable(this));
            break;
        }
        // Every item, known or not, counts as handled.
        return true;
    }
}
