/*
 * Forwards clicks to the activity's onPopupButtonClickPreview, passing on the clicked view
 * unchanged.
 */
package com.torlerel.whatsfunforwhatsapp;

import android.view.View;

class PopupPreviewListener implements View.OnClickListener {
    final MainActivity activity;
    PopupPreviewListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.onPopupButtonClickPreview(v);
    }
}
