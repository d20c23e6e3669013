/*
 * Shows the avatar dialog built by the activity's DialogHelper for the activity's context each
 * time the view is clicked.
 */
package com.torlerel.whatsfunforwhatsapp;

import android.view.View;

class OptionsClickListener
    implements android.view.View.OnClickListener
{

    final MainActivityPreviewClone activity;

    OptionsClickListener(MainActivityPreviewClone obj)
    {
        super();
        activity = obj;
    }

    public void onClick(View view)
    {
        activity.dialogHelper.createAvatarDialog(activity.context).show();
    }
}
