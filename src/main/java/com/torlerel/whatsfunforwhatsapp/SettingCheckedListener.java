/*
 * Saves the switch state as the new-interface preference at once; InputTextWatcher reads it on the
 * next edit to choose the button icons.
 */
package com.torlerel.whatsfunforwhatsapp;

import android.widget.CompoundButton;

class SettingCheckedListener
    implements android.widget.CompoundButton.OnCheckedChangeListener
{

    final SettingActivity activity;

    SettingCheckedListener(SettingActivity obj)
    {
        super();
        activity = obj;
    }

    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
    {
        activity.preferences.setNewInterface(flag);
    }
}
