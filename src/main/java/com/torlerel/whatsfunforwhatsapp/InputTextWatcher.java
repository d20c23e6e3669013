/*
 * Swaps the send and attachment buttons after each edit. The choice depends on whether the message
 * field is empty and on the new-interface preference read at that moment, so changing the setting
 * takes effect on the next keystroke.
 */
package com.torlerel.whatsfunforwhatsapp;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import java.util.Locale;

class InputTextWatcher
    implements TextWatcher
{

    final MainActivityPreviewClone activity;

    InputTextWatcher(MainActivityPreviewClone obj)
    {
        super();
        activity = obj;
    }

    public void afterTextChanged(Editable editable)
    {
        String s = activity.txtMessage.getText().toString().toLowerCase(Locale.getDefault());
        if (activity.preferences.isNewInterface())
        {
            // Empty field: the button shows a microphone and is disabled, and the attachment
            // button returns; the circle background is set only in this case.
            if (s.length() == 0)
            {
                activity.sendRightButton.setBackground(activity.context.getResources().getDrawable(R.drawable.input_circle_normal));
                activity.sendRightButton.setImageResource(R.drawable.input_mic_white);
                activity.sendRightButton.setEnabled(false);
                activity.attachmentButton.setVisibility(View.VISIBLE);
            } else
            {
                activity.sendRightButton.setEnabled(true);
                activity.attachmentButton.setVisibility(View.GONE);
                activity.sendRightButton.setImageResource(R.drawable.input_send);
            }
        } else
        if (s.length() == 0)
        {
            activity.sendRightButton.setImageResource(R.drawable.input_mic);
            activity.sendRightButton.setEnabled(false);
            activity.attachmentButton.setVisibility(View.VISIBLE);
        } else
        {
            activity.sendRightButton.setEnabled(true);
            activity.attachmentButton.setVisibility(View.GONE);
            activity.sendRightButton.setImageResource(R.drawable.ic_send_holo_light);
        }
    }

    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    public void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }
}
