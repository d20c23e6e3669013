/*
 * Opens MainActivityPreviewClone on click with the extra share set to false, the same extra the
 * main menu passes to settings and help.
 */
package com.torlerel.whatsfunforwhatsapp;

import android.content.Intent;
import android.view.View;

class PreviewOpenListener implements View.OnClickListener {
    final MainActivity activity;
    PreviewOpenListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MainActivityPreviewClone.class);
        intent.putExtra("share", false);
        activity.startActivity(intent);
    }
}
