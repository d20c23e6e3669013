/*
 * Reloads the chat list from the store: it gives the adapter a new cursor of all messages, redraws
 * the list and scrolls to the bottom. Android requires adapter changes on the main thread, so this
 * must run there.
 */
package com.torlerel.whatsfunforwhatsapp;

import com.torlerel.chat2.ChatStore;

class RefreshListTask implements Runnable {
    final MainActivity activity;
    RefreshListTask(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.chatAdapter.changeCursor(ChatStore.getInstance().getDatabase().getAllMessages(""));
        activity.chatAdapter.notifyDataSetChanged();
        activity.scrollToBottom();
    }
}
