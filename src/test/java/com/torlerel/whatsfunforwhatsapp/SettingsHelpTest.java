/*
 * Opens the settings and help screens from MainActivity's overflow menu and checks what each one
 * shows. fromMenu clicks the overflow icon, runs the chosen item's listener and returns the intent
 * that started, which the test then uses to build that screen.
 */
package com.torlerel.whatsfunforwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.torlerel.chat2.TestStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class SettingsHelpTest {

    MainActivity main;

    @Before
    public void setUp() {
        TestStore.reset();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    Intent fromMenu(int itemId) {
        main.findViewById(R.id.ic_more2).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void theSettingSwitchesTheLookOfANewMainScreen() {
        // The default new look shows ic_avatar.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ic_avatar).getVisibility());
        Intent settings = fromMenu(R.id.action_setting);
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, settings).setup().get();
        CheckBox check = (CheckBox) activity.findViewById(R.id.chk_new_interface);
        // The new look is on by default, and the checkbox reflects it.
        assertTrue(check.isChecked());

        // Clicking the box saves the old look at once, so a MainActivity and a SettingActivity
        // built afterwards both read it.
        check.performClick();
        MainActivity old = Robolectric.buildActivity(MainActivity.class).setup().get();
        // In the old look the main screen hides ic_avatar and bg_action_bar and shows ic_avatar2.
        assertEquals(View.GONE, old.findViewById(R.id.ic_avatar).getVisibility());
        assertEquals(View.VISIBLE, old.findViewById(R.id.ic_avatar2).getVisibility());
        assertEquals(View.GONE, old.findViewById(R.id.bg_action_bar).getVisibility());
        assertFalse(Robolectric.buildActivity(SettingActivity.class).setup().get()
                .<CheckBox>findViewById(R.id.chk_new_interface).isChecked());
    }

    @Test
    public void helpOpensWithItsTitleColoured() {
        Intent help = fromMenu(R.id.action_help);
        assertEquals(HelpActivity.class.getName(), help.getComponent().getClassName());
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class, help).setup().get();
        TextView title = (TextView) activity.findViewById(
                activity.getResources().getIdentifier("action_bar_title", "id", "android"));
        assertEquals(Color.WHITE, title.getCurrentTextColor());
    }
}
