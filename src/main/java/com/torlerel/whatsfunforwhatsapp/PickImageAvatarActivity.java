package com.torlerel.whatsfunforwhatsapp;

import android.app.Activity;
import android.os.Bundle;

/**
 * Hosts AvatarPickerFragment, which returns the index of the chosen avatar as the result.
 */
public class PickImageAvatarActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(android.R.id.content, new AvatarPickerFragment())
                    .commit();
        }
    }
}
