/*
 * Handles the share popup menu. Rate opens the market page, and share starts ShareScreenshotTask,
 * which saves a screenshot off the UI thread and then opens a share chooser.
 */
package com.torlerel.whatsfunforwhatsapp;

import android.view.MenuItem;

class ShareMenuItemClickListener
    implements android.widget.PopupMenu.OnMenuItemClickListener
{

    final MainActivityPreviewClone activity;

    ShareMenuItemClickListener(MainActivityPreviewClone obj)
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

        case R.id.action_share: 
            (new ShareScreenshotTask(activity)).execute(new String[0]);
            break;
        }
        // Every item, known or not, is reported as handled.
        return true;
    }
}
