/*
 * Closes the main screen by finishing the activity when the attached view is clicked.
 */
package com.torlerel.whatsfunforwhatsapp;

import android.view.View;

class CloseListener implements View.OnClickListener {
    final MainActivity activity;
    CloseListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
