/*
 * Reloads the chat list after the store has been cleared: it swaps in a fresh cursor of all
 * messages, redraws the list and scrolls to the bottom.
 */
package com.torlerel.whatsfunforwhatsapp;

import com.torlerel.chat2.ChatStore;

class ClearChatTask implements Runnable {
    final MainMenuListener menuListener;
    ClearChatTask(MainMenuListener listener) {
        this.menuListener = listener;
    }
    @Override
    public void run() {
        menuListener.activity.chatAdapter.changeCursor(ChatStore.getInstance().getDatabase().getAllMessages(""));
        menuListener.activity.chatAdapter.notifyDataSetChanged();
        menuListener.activity.scrollToBottom();
    }
}
