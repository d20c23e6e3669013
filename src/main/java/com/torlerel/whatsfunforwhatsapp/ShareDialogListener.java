/*
 * Opens the name dialog, filled with the name currently shown in nameText, when the view is
 * clicked.
 */
package com.torlerel.whatsfunforwhatsapp;

import android.view.View;

class ShareDialogListener implements View.OnClickListener {
    final MainActivity activity;
    ShareDialogListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.dialogHelper.createNameDialog(activity.context, activity.nameText.getText().toString(), false).show();
    }
}
