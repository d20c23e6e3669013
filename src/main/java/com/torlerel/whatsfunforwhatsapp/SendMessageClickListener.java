/*
 * Turns the typed text into an outgoing message and hands it to the activity to save.
 */
package com.torlerel.whatsfunforwhatsapp;

import android.view.View;
import android.widget.Toast;

import com.torlerel.message.Message;

class SendMessageClickListener
    implements android.view.View.OnClickListener
{

    final MainActivityPreviewClone activity;

    SendMessageClickListener(MainActivityPreviewClone obj)
    {
        super();
        activity = obj;
    }

    public void onClick(View view)
    {
        String s = activity.txtMessage.getText().toString();
        // Whitespace-only input, such as "  ", is refused with a toast and left in the field.
        if (s.trim().length() == 0)
        {
            Toast.makeText(activity.context, "Please fill up some text.", Toast.LENGTH_SHORT).show();
        } else
        {
            // The field is cleared before saving; the stored text keeps its original spacing and
            // is not trimmed.
            activity.txtMessage.setText(null);
            Message message = new Message();
            message.setRead(false);
            message.setTag(null);
            message.setUser("");
            // False marks the message as sent by the user, unlike in
            // SendMessageFlaggedClickListener.
            message.setIncoming(false);
            message.setTimestamp(System.currentTimeMillis());
            message.setText(s);
            activity.saveMessage(message);
        }
    }
}
