/*
 * Saves the typed text as an incoming message, so it is stored as received rather than sent; apart
 * from that flag it works like SendMessageListener. Blank input only raises a toast and leaves the
 * field as it is.
 */
package com.torlerel.whatsfunforwhatsapp;

import android.view.View;
import android.widget.Toast;

import com.torlerel.message.Message;

class SendFlaggedMessageListener implements View.OnClickListener {
    final MainActivity activity;
    SendFlaggedMessageListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        String string = activity.txtMessage.getText().toString();
        // Whitespace-only text counts as empty, but otherwise the untrimmed string is what gets
        // saved.
        if (string.trim().length() == 0) {
            Toast.makeText(activity.context, "Please fill up some text.",
                    Toast.LENGTH_SHORT).show();
        } else {
            // Clearing the field first is safe because the text was already copied into string
            // above.
            activity.txtMessage.setText(null);
            Message message = new Message();
            message.setRead(false);
            message.setTag(null);
            message.setUser("");
            message.setIncoming(true);
            message.setTimestamp(System.currentTimeMillis());
            message.setText(string);
            activity.saveMessage(message);
        }
    }
}
