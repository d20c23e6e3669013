/*
 * Finishes the preview activity when the close view is clicked, the same action as
 * BackClickListener.
 */
package com.torlerel.whatsfunforwhatsapp;

import android.view.View;

class CloseClickListener implements android.view.View.OnClickListener
{

    final MainActivityPreviewClone activity;

    CloseClickListener(MainActivityPreviewClone obj)
    {
        super();
        activity = obj;
    }

    public void onClick(View view)
    {
        activity.finish();
    }
}
