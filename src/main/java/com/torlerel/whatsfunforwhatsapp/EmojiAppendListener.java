package com.torlerel.whatsfunforwhatsapp;

import github.ankushsachdeva.emojicon.f;
import github.ankushsachdeva.emojicon.a.a;

/**
 * Adds each picked emoji to the end of the message field, not at the cursor.
 */
class EmojiAppendListener implements f {
    final MainActivity activity;
    EmojiAppendListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void a(a emojicon) {
        activity.txtMessage.append(emojicon.a());
    }
}
