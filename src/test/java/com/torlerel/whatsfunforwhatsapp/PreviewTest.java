/*
 * Opens the preview screen from MainActivity in each look and checks its icons, how it closes, how
 * the send button follows typed text, and the JPEG it shares. openPreview writes the look to
 * Preferences, builds MainActivity, clicks the preview icon and builds MainActivityPreviewClone
 * from the intent that click started. Because the clone is returned as a MainActivity it is a
 * subclass, so the same view ids work on both screens.
 */
package com.torlerel.whatsfunforwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.torlerel.chat2.TestStore;
import com.torlerel.prefs.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileInputStream;

@RunWith(RobolectricTestRunner.class)
public class PreviewTest {

    @Before
    public void setUp() {
        TestStore.reset();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static MainActivity openPreview(boolean newLook) {
        // The look must be saved before the activity is built, because the activity reads it
        // during setup.
        new Preferences(RuntimeEnvironment.getApplication()).setNewInterface(newLook);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ic_preview).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivityPreviewClone.class.getName(), intent.getComponent().getClassName());
        // Starting the activity from the captured intent gives the preview whatever extras
        // MainActivity sent.
        return Robolectric.buildActivity(MainActivityPreviewClone.class, intent).setup().get();
    }

    static int visibility(MainActivity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    static int image(MainActivity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    void checkPreviewIconsAndAvatarClose(boolean newLook, int avatarId) {
        MainActivity preview = openPreview(newLook);
        // The preview hides the real right icons and the left send button, and shows its own icons
        // and a back arrow.
        assertEquals(View.GONE, visibility(preview, R.id.layout_real_right_icon));
        assertEquals(View.VISIBLE, visibility(preview, R.id.layout_preview_right_icon));
        assertEquals(View.VISIBLE, visibility(preview, R.id.ic_back));
        assertEquals(View.GONE, visibility(preview, R.id.chat_send_to_left_button));
        assertEquals(View.VISIBLE, visibility(preview, avatarId));

        preview.findViewById(avatarId).performClick();
        assertTrue(preview.isFinishing());

        // The first preview is already finishing, so a new one is opened to check the back arrow.
        preview = openPreview(newLook);
        preview.findViewById(R.id.ic_back).performClick();
        assertTrue(preview.isFinishing());
    }

    @Test
    public void previewShowsItsIconsAndTheAvatarAndBackArrowCloseItInBothLooks() {
        checkPreviewIconsAndAvatarClose(true, R.id.ic_avatar);
        checkPreviewIconsAndAvatarClose(false, R.id.ic_avatar2);
    }

    @Test
    public void typingSwitchesBetweenADisabledMicAndSendInEachLook() {
        MainActivity preview = openPreview(true);
        View send = preview.findViewById(R.id.chat_send_to_right_button);
        TextView field = (TextView) preview.findViewById(R.id.chat_message_edit_text);
        // With an empty field the new look shows a white mic on a circle and disables the button.
        assertEquals(R.drawable.input_mic_white, image(preview, R.id.chat_send_to_right_button));
        assertFalse(send.isEnabled());
        assertEquals(R.drawable.input_circle_normal, shadowOf(send.getBackground()).getCreatedFromResId());

        // Any text swaps in the send icon, enables the button and hides the attachment button, and
        // clearing the text restores both.
        field.setText("x");
        assertEquals(R.drawable.input_send, image(preview, R.id.chat_send_to_right_button));
        assertTrue(send.isEnabled());
        assertEquals(View.GONE, visibility(preview, R.id.chat_attatchment_button));
        field.setText("");
        assertEquals(R.drawable.input_mic_white, image(preview, R.id.chat_send_to_right_button));
        assertEquals(View.VISIBLE, visibility(preview, R.id.chat_attatchment_button));

        // The old look uses its own send and mic drawables but disables the button on empty text
        // in the same way.
        preview = openPreview(false);
        field = (TextView) preview.findViewById(R.id.chat_message_edit_text);
        field.setText("x");
        assertEquals(R.drawable.ic_send_holo_light, image(preview, R.id.chat_send_to_right_button));
        field.setText("");
        assertEquals(R.drawable.input_mic, image(preview, R.id.chat_send_to_right_button));
        assertFalse(preview.findViewById(R.id.chat_send_to_right_button).isEnabled());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareWritesAJpegOfTheChatAndOffersIt() throws Exception {
        MainActivity preview = openPreview(true);
        preview.findViewById(R.id.ic_more).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.action_share));

        Intent chooser = null;
        // The share work finishes after the click returns, so this polls up to 500 times at 10 ms,
        // about five seconds, for the chooser to start.
        for (int i = 0; i < 500 && chooser == null; i++) {
            Thread.sleep(10);
            idle();
            chooser = shadowOf(preview).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent, which carries the saved file as its stream.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", share.getType());
        File saved = new File(Environment.getExternalStorageDirectory(), "WhatsFunForWhatsApp/WhatsFunForWhatsApp.jpg");
        assertEquals(Uri.fromFile(saved), share.getParcelableExtra(Intent.EXTRA_STREAM));
        byte[] head = new byte[2];
        try (FileInputStream in = new FileInputStream(saved)) {
            assertEquals(2, in.read(head));
        }
        // Every JPEG begins with the bytes FF D8, so reading the first two is enough to confirm
        // the format.
        assertEquals((byte) 0xFF, head[0]);
        assertEquals((byte) 0xD8, head[1]);
    }
}
