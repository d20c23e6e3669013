/*
 * Switches between the emoji popup and the keyboard on each click, and swaps the button icon to
 * match: keyboard icon while the popup is up, emoji icon once it is dismissed.
 */
package com.torlerel.whatsfunforwhatsapp;

import android.view.View;

/**
 * Shows or hides the emoji popup.
 */
class EmojiToggleListener implements View.OnClickListener {
        final MainActivity activity;
        EmojiToggleListener(MainActivity activity) {
            this.activity = activity;
        }
        @Override
        public void onClick(View v) {
            if (!activity.popupWindow.isShowing()) {
                activity.popupWindow.showAtBottom();
                activity.emoticonsButton.setImageResource(R.drawable.ic_msg_panel_kb);
            } else {
                activity.popupWindow.dismiss();
                activity.emoticonsButton.setImageResource(R.drawable.input_emoji);
            }
        }
    }
