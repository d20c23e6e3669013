/*
 * Reloads the chat list after the store was emptied: it fetches a fresh cursor of all messages,
 * swaps it into the adapter, redraws and scrolls to the end.
 */
package com.torlerel.whatsfunforwhatsapp;

import com.torlerel.chat2.ChatStore;

class ClearHistoryRunnable implements Runnable
{
    final ClearMenuItemClickListener menuListener;

    ClearHistoryRunnable(ClearMenuItemClickListener obj)
    {
        menuListener = obj;
    }

    public void run()
    {
        menuListener.activity.chatAdapter.changeCursor(ChatStore.getInstance().getDatabase().getAllMessages(""));
        menuListener.activity.chatAdapter.notifyDataSetChanged();
        menuListener.activity.scrollToBottom();
    }
}
