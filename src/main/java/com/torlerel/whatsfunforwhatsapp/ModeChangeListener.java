/*
 * Opens the gallery picker when the chosen mode is 0; every other index is ignored.
 */
package com.torlerel.whatsfunforwhatsapp;

class ModeChangeListener
    implements IntCallback
{

    final MainActivityPreviewClone activity;

    ModeChangeListener(MainActivityPreviewClone obj)
    {
        super();
        activity = obj;
    }

    public void onModeChanged(int i)
    {
        if (i == 0)
        {
            activity.openGalleryPicker();
        }
    }
}
