/*
 * Shows the DialogHelper's avatar dialog for the activity's context on click, exactly as
 * OptionsClickListener does.
 */
package com.torlerel.whatsfunforwhatsapp;

import android.view.View;

class ShareOptionsClickListener implements android.view.View.OnClickListener
{

    final MainActivityPreviewClone activity;

    ShareOptionsClickListener(MainActivityPreviewClone obj)
    {
        super();
        activity = obj;
    }

    public void onClick(View view)
    {
        activity.dialogHelper.createAvatarDialog(activity.context).show();
    }
}
