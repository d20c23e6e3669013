/*
 * Appends the getEmoji text of each tapped emoji to the end of the message field, wherever the
 * cursor is.
 */
package com.torlerel.whatsfunforwhatsapp;

import github.ankushsachdeva.emojicon.OnEmojiconClickedListener;
import github.ankushsachdeva.emojicon.emoji.a;

class EmojiAppendListener implements OnEmojiconClickedListener {
    final MainActivity activity;
    EmojiAppendListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onEmojiconClicked(a emojicon) {
        activity.txtMessage.append(emojicon.getEmoji());
    }
}
