/*
 * On click, builds the avatar dialog through the dialog helper with the activity context and shows
 * it at once.
 */
package com.torlerel.whatsfunforwhatsapp;

import android.view.View;

class OpenInfoDialogListener implements View.OnClickListener {
    final MainActivity activity;
    OpenInfoDialogListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.dialogHelper.createAvatarDialog(activity.context).show();
    }
}
