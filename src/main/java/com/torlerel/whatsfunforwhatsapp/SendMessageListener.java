/*
 * Saves the typed text as an outgoing message with an empty user, no tag, unread state and the
 * current time, then empties the field; blank or whitespace-only text raises a toast instead.
 */
package com.torlerel.whatsfunforwhatsapp;

import android.view.View;
import android.widget.Toast;

import com.torlerel.message.Message;

class SendMessageListener implements View.OnClickListener {
    final MainActivity activity;
    SendMessageListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        String string = activity.txtMessage.getText().toString();
        if (string.trim().length() == 0) {
            Toast.makeText(activity.context, "Please fill up some text.",
                    Toast.LENGTH_SHORT).show();
        } else {
            activity.txtMessage.setText(null);
            Message message = new Message();
            message.setRead(false);
            message.setTag(null);
            message.setUser("");
            message.setIncoming(false);
            // The timestamp is wall-clock milliseconds since the epoch, taken at the moment of the
            // click.
            message.setTimestamp(System.currentTimeMillis());
            message.setText(string);
            activity.saveMessage(message);
        }
    }
}
