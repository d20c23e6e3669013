/*
 * Forwards clicks to the activity's onPopupButtonClick, passing on the clicked view unchanged.
 */
package com.torlerel.whatsfunforwhatsapp;

import android.view.View;

class PopupButtonListener implements View.OnClickListener {
    final MainActivity activity;
    PopupButtonListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.onPopupButtonClick(v);
    }
}
