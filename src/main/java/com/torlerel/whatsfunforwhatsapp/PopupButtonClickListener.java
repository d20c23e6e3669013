/*
 * Forwards each click, with the clicked view, to the activity's onPopupButtonClick, so the
 * activity decides what to show.
 */
package com.torlerel.whatsfunforwhatsapp;

import android.view.View;

class PopupButtonClickListener
    implements android.view.View.OnClickListener
{

    final MainActivityPreviewClone activity;

    PopupButtonClickListener(MainActivityPreviewClone obj)
    {
        super();
        activity = obj;
    }

    public void onClick(View view)
    {
        activity.onPopupButtonClick(view);
    }
}
