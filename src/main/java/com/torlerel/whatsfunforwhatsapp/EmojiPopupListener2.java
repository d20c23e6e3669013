/*
 * Keeps the emoji popup in step with the soft keyboard: closing the keyboard dismisses the popup,
 * and opening it while no popup shows puts the emoji icon back on the toggle button.
 */
package com.torlerel.whatsfunforwhatsapp;

import github.ankushsachdeva.emojicon.OnSoftKeyboardOpenCloseListener;

class EmojiPopupListener2 implements OnSoftKeyboardOpenCloseListener {
    final MainActivity activity;
    EmojiPopupListener2(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onKeyboardClose() {
        activity.popupWindow.dismiss();
    }

    @Override
    public void onKeyboardOpen(int i) {
        if (!activity.popupWindow.isShowing()) {
            activity.emoticonsButton.setImageResource(R.drawable.input_emoji);
        }
    }
}
