package com.torlerel.whatsfunforwhatsapp;

import android.content.Intent;

/**
 * Answers the avatar dialog: 0 opens the gallery, 1 the bundled avatars for request 1002.
 */
class AvatarChoiceHandler implements IntCallback {

    final MainActivity activity;

    AvatarChoiceHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onModeChanged(int i) {
        if (i == 0) {
            activity.openGalleryPicker();
        } else if (i == 1) {
            activity.startActivityForResult(new Intent(activity, PickImageAvatarActivity.class), 1002);
        }
    }
}
