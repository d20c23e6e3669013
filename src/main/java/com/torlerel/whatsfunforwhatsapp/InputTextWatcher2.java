/*
 * Updates the send and attachment buttons after each edit of the message field. An empty field
 * shows a disabled microphone icon and the attachment button, while any text enables the send icon
 * and hides the attachment button. The new-interface preference picks between two icon sets.
 */
package com.torlerel.whatsfunforwhatsapp;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.util.Locale;

class InputTextWatcher2 implements TextWatcher {
    final MainActivity activity;
    InputTextWatcher2(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void afterTextChanged(Editable s) {
        // Reads the field itself rather than s; lowercasing cannot turn an empty string into a
        // non-empty one or back, and emptiness is all that is tested.
        String string = activity.txtMessage.getText().toString().toLowerCase(Locale.getDefault());
        if (activity.preferences.isNewInterface()) {
            // Length is not trimmed, so spaces alone enable the button here, though the send
            // listeners then reject that text with a toast.
            if (string.length() == 0) {
                activity.sendRightButton.setBackground(activity.context.getResources().getDrawable(R.drawable.input_circle_normal));
                activity.sendRightButton.setImageResource(R.drawable.input_mic_white);
                activity.sendRightButton.setEnabled(false);
                activity.attachmentButton.setVisibility(View.VISIBLE);
            } else {
                activity.sendRightButton.setEnabled(true);
                activity.attachmentButton.setVisibility(View.GONE);
                activity.sendRightButton.setImageResource(R.drawable.input_send);
            }
            // Returning here stops the older-interface icons below from replacing the ones just
            // set.
            return;
        }
        if (string.length() == 0) {
            activity.sendRightButton.setImageResource(R.drawable.input_mic);
            activity.sendRightButton.setEnabled(false);
            activity.attachmentButton.setVisibility(View.VISIBLE);
        } else {
            activity.sendRightButton.setEnabled(true);
            activity.attachmentButton.setVisibility(View.GONE);
            activity.sendRightButton.setImageResource(R.drawable.ic_send_holo_light);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
