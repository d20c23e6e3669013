/*
 * Global-layout listener registered on the avatar grid's view tree; it keeps its fragment, but its
 * callback is empty, so layouts trigger nothing.
 */
package com.torlerel.whatsfunforwhatsapp;

import android.annotation.TargetApi;
import android.os.Build;

class AvatarLayoutListener
    implements android.view.ViewTreeObserver.OnGlobalLayoutListener
{

    final AvatarPickerFragment fragment;

    AvatarLayoutListener(AvatarPickerFragment obj)
    {
        super();
        fragment = obj;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onGlobalLayout()
    {
    }
}
