package com.torlerel.whatsfunforwhatsapp;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CompoundButton;

import com.torlerel.prefs.Preferences;

/**
 * One check for the new interface, set from the saved preference; changes are saved at once.
 */
public class SettingActivity extends Activity {

    Preferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        preferences = new Preferences(this);
        CompoundButton newInterface = (CompoundButton) findViewById(R.id.chk_new_interface);
        newInterface.setChecked(preferences.isNewInterface());
        newInterface.setOnCheckedChangeListener(new SettingCheckedListener(this));
    }
}
