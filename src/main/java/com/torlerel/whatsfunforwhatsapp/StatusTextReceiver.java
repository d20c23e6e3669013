/*
 * Applies a received name: shows it in a toast, displays it in the name view and saves it as the
 * username preference.
 */
package com.torlerel.whatsfunforwhatsapp;

import android.widget.Toast;

class StatusTextReceiver implements StringCallback
{
    final MainActivityPreviewClone activity;

    StatusTextReceiver(MainActivityPreviewClone obj)
    {
        super();
        activity = obj;
    }

    public void onText(String s)
    {
        Toast.makeText(activity.context, s, 300).show();
        activity.nameText.setText(s);
        activity.preferences.setUsername(s);
    }
}
