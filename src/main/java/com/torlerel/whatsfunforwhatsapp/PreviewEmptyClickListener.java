/*
 * Click listener that keeps its activity but has an empty callback, so a click on its view causes
 * no action.
 */
package com.torlerel.whatsfunforwhatsapp;

import android.view.View;

class PreviewEmptyClickListener implements android.view.View.OnClickListener
{

    final MainActivityPreviewClone activity;

    PreviewEmptyClickListener(MainActivityPreviewClone obj)
    {
        super();
        activity = obj;
    }

    public void onClick(View view)
    {
    }
}
