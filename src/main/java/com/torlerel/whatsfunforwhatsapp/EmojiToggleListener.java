package com.torlerel.whatsfunforwhatsapp;

import android.view.View;

import github.ankushsachdeva.emojicon.m;

/**
 * Shows or hides the emoji popup. popupWindow must be an m at runtime for the casts to succeed.
 */
class EmojiToggleListener implements View.OnClickListener {
        final MainActivity activity;
        EmojiToggleListener(MainActivity activity) {
            this.activity = activity;
        }
        @Override
        public void onClick(View v) {
            // Shows the keyboard icon while the popup is open, so the next tap returns to typing.
            if (!activity.popupWindow.isShowing()) {
                ((m) activity.popupWindow).a();
                activity.emoticonsButton.setImageResource(R.drawable.ic_msg_panel_kb);
            } else {
                ((m) activity.popupWindow).dismiss();
                // Shows the emoji icon again once the popup is dismissed.
                activity.emoticonsButton.setImageResource(R.drawable.input_emoji);
            }
        }
    }
