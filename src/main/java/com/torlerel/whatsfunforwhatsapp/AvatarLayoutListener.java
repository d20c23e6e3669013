package com.torlerel.whatsfunforwhatsapp;

import android.annotation.TargetApi;

class AvatarLayoutListener
    implements android.view.ViewTreeObserver.OnGlobalLayoutListener
{

    final AvatarPickerFragment fragment;

    AvatarLayoutListener(AvatarPickerFragment obj)
    {
        super();
        fragment = obj;
    }

    /**
     * Called on every global layout of the grid, and does nothing.
     */
    @TargetApi(16)
    public void onGlobalLayout()
    {
    }
}
