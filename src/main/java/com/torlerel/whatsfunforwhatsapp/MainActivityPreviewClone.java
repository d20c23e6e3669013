package com.torlerel.whatsfunforwhatsapp;

import android.os.Bundle;

/**
 * The main screen in preview mode; MainActivity's preview branches do the work.
 */
public class MainActivityPreviewClone extends MainActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        isPreview = true;
        super.onCreate(savedInstanceState);
        findViewById(R.id.ic_back).setOnClickListener(new BackClickListener(this));
    }
}
