/*
 * Checks the contact header of MainActivity: renaming through a dialog, and choosing an avatar
 * from a gallery app or from the bundled picker. chooseAvatarItem clicks an avatar view and picks
 * an item of the dialog it opens, where item 0 goes to the gallery and item 1 to
 * PickImageAvatarActivity. Results are fed back with receiveResult, and Preferences is read to
 * confirm what was saved.
 */
package com.torlerel.whatsfunforwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlerel.avatar.AvatarRegistry;
import com.torlerel.chat2.TestStore;
import com.torlerel.prefs.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContactTest {

    MainActivity activity;

    @Before
    public void setUp() {
        TestStore.reset();
        // Each test gets a fresh activity after the store reset, and tests that need the old look
        // build another one.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int avatarShown(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    void chooseAvatarItem(int avatarViewId, int item) {
        activity.findViewById(avatarViewId).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        idle();
    }

    @Test
    public void renameThroughTheDialogShowsAndKeepsTheName() {
        // Clicking the info area opens a dialog whose only view is an EditText filled with the
        // current name.
        activity.findViewById(R.id.layout_info).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText input = (EditText) shadowOf(dialog).getView();
        assertEquals("Miley Cyrus", input.getText().toString());

        input.setText("Ada");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        // The new name is toasted and shown at once.
        assertEquals("Ada", ShadowToast.getTextOfLatestToast());
        assertEquals("Ada", ((TextView) activity.findViewById(R.id.txt_name)).getText().toString());
        // A second activity built from scratch shows the name too, so it was saved and not only
        // set on the view.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Ada", ((TextView) again.findViewById(R.id.txt_name)).getText().toString());
    }

    @Test
    public void galleryWithoutAnAppGivesTheToast() {
        // With no app registered for the pick intent, choosing the gallery toasts an error and
        // starts nothing.
        chooseAvatarItem(R.id.ic_avatar, 0);

        assertEquals("Error - No gallery app(?)", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void galleryResultIsSavedAndShownRound() {
        Intent pick = new Intent(Intent.ACTION_PICK).setType("image/*");
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "gallery";
        gallery.activityInfo.name = "Gallery";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(pick, gallery);
        ImageView avatar = (ImageView) activity.findViewById(R.id.ic_avatar);
        assertEquals(R.drawable.empty_photo, avatarShown(avatar));

        chooseAvatarItem(R.id.ic_avatar, 0);
        // The pick goes out wrapped in a chooser, and the result must be sent back for that same
        // chooser intent.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String picked = "android.resource://" + activity.getPackageName() + "/" + R.drawable.avatar_3;
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse(picked)));

        // The picked URI is stored as given, and the avatar swaps the stub for a 48-pixel-wide
        // bitmap drawn by a CircleImageView.
        assertEquals(picked, new Preferences(activity).getAvatarUri());
        assertNotEquals(R.drawable.empty_photo, avatarShown(avatar));
        assertEquals(48, ((android.graphics.drawable.BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth());
        assertEquals(com.torlerel.view.CircleImageView.class, avatar.getClass());
    }

    @Test
    public void choosingTheSecondBundledAvatarSetsItInTheOldLook() {
        // The old look shows ic_avatar2, so the activity is rebuilt after changing the preference.
        new Preferences(activity).setNewInterface(false);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        chooseAvatarItem(R.id.ic_avatar2, 1);
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PickImageAvatarActivity.class.getName(), started.getComponent().getClassName());

        Activity picker = Robolectric.buildActivity(PickImageAvatarActivity.class, started).setup().get();
        idle();
        GridView grid = (GridView) picker.findViewById(R.id.grd_main);
        // The picker grid lists four avatars, and clicking the second one finishes the picker with
        // RESULT_OK.
        assertEquals(4, grid.getCount());
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        assertEquals(true, picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        // Passing the picker's result intent back saves the URI registered at index 1.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals(AvatarRegistry.getInstance().avatarUris.get(1), new Preferences(activity).getAvatarUri());
        assertNotEquals(R.drawable.empty_photo, avatarShown((ImageView) activity.findViewById(R.id.ic_avatar2)));
    }
}
