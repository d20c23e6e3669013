/*
 * Shows the help screen and restyles the platform action bar with the app's background drawable
 * and a white title.
 */
package com.torlerel.whatsfunforwhatsapp;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class HelpActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        getActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.actionbar_background));

        // The title view is looked up by name in the platform's "android" package at runtime,
        // because the app's own R class has no id for it.
        TextView title = (TextView) findViewById(getResources().getIdentifier("action_bar_title", "id", "android"));
        title.setTextColor(getResources().getColor(R.color.white_color));


    }
}
