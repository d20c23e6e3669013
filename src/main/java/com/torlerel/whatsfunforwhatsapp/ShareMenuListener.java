/*
 * Handles the share menu: share starts a screenshot task, rate opens the store page, and any other
 * item is still reported as handled.
 */
package com.torlerel.whatsfunforwhatsapp;

import android.view.MenuItem;
import android.widget.PopupMenu;

class ShareMenuListener implements PopupMenu.OnMenuItemClickListener {
    final MainActivity activity;
    ShareMenuListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_share:
                // A new ShareScreenshotTask is built on every tap; one instance is never reused.
                new ShareScreenshotTask(activity).execute(new String[0]);
                return true;
            case R.id.action_rate:
                activity.openMarketPage();
                return true;
        }
        return true;
    }
}
