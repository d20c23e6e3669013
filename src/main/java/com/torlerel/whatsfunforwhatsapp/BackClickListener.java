/*
 * Finishes the preview activity when its back view is clicked; no other state is touched.
 */
package com.torlerel.whatsfunforwhatsapp;

import android.view.View;

class BackClickListener implements android.view.View.OnClickListener
{

    final MainActivityPreviewClone activity;

    BackClickListener(MainActivityPreviewClone obj)
    {
        super();
        activity = obj;
    }

    public void onClick(View view)
    {
        activity.finish();
    }
}
