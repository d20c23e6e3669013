/*
 * Works like SendMessageClickListener, except the message is stored as incoming, so the typed text
 * appears as received.
 */
package com.torlerel.whatsfunforwhatsapp;

import android.view.View;
import android.widget.Toast;

import com.torlerel.message.Message;

class SendMessageFlaggedClickListener
    implements android.view.View.OnClickListener
{

    final MainActivityPreviewClone activity;

    SendMessageFlaggedClickListener(MainActivityPreviewClone obj)
    {
        super();
        activity = obj;
    }

    public void onClick(View view)
    {
        String s = activity.txtMessage.getText().toString();
        // Text that trims to nothing is rejected with a toast; any other text is kept as typed,
        // spaces included.
        if (s.trim().length() == 0)
        {
            Toast.makeText(activity.context, "Please fill up some text.", Toast.LENGTH_SHORT).show();
        } else
        {
            activity.txtMessage.setText(null);
            Message message = new Message();
            message.setRead(false);
            message.setTag(null);
            message.setUser("");
            // This is the only difference from the outgoing sender; read stays false and the
            // timestamp is the current time in milliseconds.
            message.setIncoming(true);
            message.setTimestamp(System.currentTimeMillis());
            message.setText(s);
            activity.saveMessage(message);
        }
    }
}
