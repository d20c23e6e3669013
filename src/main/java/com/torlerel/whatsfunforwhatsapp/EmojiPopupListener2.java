package com.torlerel.whatsfunforwhatsapp;

import github.ankushsachdeva.emojicon.s;

/**
 * Keeps the emoji button icon in step with the popup.
 */
class EmojiPopupListener2 implements s {
    final MainActivity activity;
    EmojiPopupListener2(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void a() {
        // Closes the popup whenever this callback fires.
        activity.popupWindow.dismiss();
    }

    @Override
    public void a(int i) {
        // Resets the icon only if the popup is already hidden; while it is open the icon stays as
        // it is.
        if (!activity.popupWindow.isShowing()) {
            activity.emoticonsButton.setImageResource(R.drawable.input_emoji);
        }
    }
}
