/*
 * Turns a backspace tap on the emoji keyboard into a delete in the message field by sending the
 * field a synthetic key event.
 */
package com.torlerel.whatsfunforwhatsapp;

import android.view.KeyEvent;
import android.view.View;

import github.ankushsachdeva.emojicon.OnEmojiconBackspaceClickedListener;

class BackspaceListener implements OnEmojiconBackspaceClickedListener {
    final MainActivity activity;
    BackspaceListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onEmojiconBackspaceClicked(View v) {
        // Only a key-down DEL is sent; the flags mark it as soft-keyboard input that keeps touch
        // mode.
        KeyEvent event = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN,
                KeyEvent.KEYCODE_DEL, 0, 0, 0,
                0, KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
        activity.txtMessage.dispatchKeyEvent(event);
    }
}
