/*
 * On receiving text, shows it in a toast, puts it in the name field and saves it as the username
 * in preferences.
 */
package com.torlerel.whatsfunforwhatsapp;

import android.widget.Toast;

class ShowMessageListener implements StringCallback {
    final MainActivity activity;
    ShowMessageListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onText(String text) {
        Toast.makeText(activity.context, text,
                300).show();
        activity.nameText.setText(text);
        activity.preferences.setUsername(text);
    }
}
