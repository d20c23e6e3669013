/*
 * Handles the main overflow menu: settings and help open their screens with share set to false,
 * rate opens the store page, and clear wipes the chat store and then refreshes the list.
 */
package com.torlerel.whatsfunforwhatsapp;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.torlerel.chat2.ChatStore;

class MainMenuListener implements PopupMenu.OnMenuItemClickListener {
    final MainActivity activity;
    MainMenuListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_setting:
                Intent settings = new Intent(activity, SettingActivity.class);
                settings.putExtra("share", false);
                activity.startActivity(settings);
                return true;
            case R.id.action_help:
                Intent help = new Intent(activity, HelpActivity.class);
                help.putExtra("share", false);
                activity.startActivity(help);
                return true;
            case R.id.action_rate:
                activity.openMarketPage();
                return true;
            case R.id.action_clear:
                // The store is cleared before the refresh is posted, so ClearChatTask's new cursor
                // reads the emptied data on the UI thread.
                ChatStore.getInstance().clearAll();
                activity.runOnUiThread(new ClearChatTask(this));
                return true;
        }
        // Any other item id is also reported as handled.
        return true;
    }
}
