/*
 * Lets the emoji panel's backspace key delete text in the message field.
 */
package com.torlerel.whatsfunforwhatsapp;

import android.view.KeyEvent;
import android.view.View;

class BackspaceClickListener
    implements github.ankushsachdeva.emojicon.OnEmojiconBackspaceClickedListener
{

    final MainActivityPreviewClone activity;

    BackspaceClickListener(MainActivityPreviewClone obj)
    {
        super();
        activity = obj;
    }

    public void onEmojiconBackspaceClicked(View view)
    {
        // A synthetic DEL key-down, flagged as coming from a soft keyboard, goes straight to the
        // EditText, which removes text before the cursor as a typed backspace would.
        KeyEvent keyevent = new KeyEvent(0L, 0L, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
        activity.txtMessage.dispatchKeyEvent(keyevent);
    }
}
