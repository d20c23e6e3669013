package com.torlerel.whatsfunforwhatsapp;

import android.view.MenuItem;
import android.widget.PopupMenu;

/**
 * Handles the share popup menu. Unknown ids still return true.
 */
class ShareMenuListener implements PopupMenu.OnMenuItemClickListener {
    final MainActivity activity;
    ShareMenuListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_share:
                // A new ShareImageTask is built on every tap; one instance is never reused.
                new ShareImageTask(activity).execute();
                return true;
            case R.id.action_rate:
                activity.openMarketPage();
                return true;
        }
        return true;
    }
}
