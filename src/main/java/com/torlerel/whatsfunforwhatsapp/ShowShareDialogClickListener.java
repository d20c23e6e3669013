/*
 * Opens the DialogHelper's name dialog, prefilled with the name currently shown and with false as
 * its last argument.
 */
package com.torlerel.whatsfunforwhatsapp;

import android.view.View;

class ShowShareDialogClickListener
    implements android.view.View.OnClickListener
{

    final MainActivityPreviewClone activity;

    ShowShareDialogClickListener(MainActivityPreviewClone obj)
    {
        super();
        activity = obj;
    }

    public void onClick(View view)
    {
        activity.dialogHelper.createNameDialog(activity.context, activity.nameText.getText().toString(), false).show();
    }
}
