/*
 * Forwards each click, with the clicked view, to the activity's onPopupButtonClickPreview, so the
 * preview variant of the popup logic runs.
 */
package com.torlerel.whatsfunforwhatsapp;

import android.view.View;

class PopupButtonPreviewClickListener
    implements android.view.View.OnClickListener
{

    final MainActivityPreviewClone activity;

    PopupButtonPreviewClickListener(MainActivityPreviewClone obj)
    {
        super();
        this.activity = obj;
    }

    public void onClick(View view)
    {
        activity.onPopupButtonClickPreview(view);
    }
}
