/*
 * Shows the avatar dialog that the dialog helper builds for the activity context when the view is
 * clicked.
 */
package com.torlerel.whatsfunforwhatsapp;

import android.view.View;

class OpenHelpDialogListener implements View.OnClickListener {
    final MainActivity activity;
    OpenHelpDialogListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.dialogHelper.createAvatarDialog(activity.context).show();
    }
}
