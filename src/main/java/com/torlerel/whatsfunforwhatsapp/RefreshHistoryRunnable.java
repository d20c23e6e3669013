/*
 * Reloads every stored message into the chat adapter through a fresh cursor, redraws the list, and
 * then scrolls to the newest row.
 */
package com.torlerel.whatsfunforwhatsapp;

import com.torlerel.chat2.ChatStore;

class RefreshHistoryRunnable implements Runnable
{

    final MainActivityPreviewClone activity;

    RefreshHistoryRunnable(MainActivityPreviewClone obj)
    {
        super();
        activity = obj;
    }

    public void run()
    {
        activity.chatAdapter.changeCursor(ChatStore.getInstance().getDatabase().getAllMessages(""));
        activity.chatAdapter.notifyDataSetChanged();
        activity.scrollToBottom();
    }
}
