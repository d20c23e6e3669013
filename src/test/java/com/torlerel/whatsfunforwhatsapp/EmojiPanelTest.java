/*
 * Drives the emoji popup of MainActivity: its toggle button, the category keys and grid inside it,
 * and how the window's layouts close it. The popup's content holds the key row at index 0 and the
 * grid at index 1, and picking from the grid appends the current category's emoji to the message
 * field.
 */
package com.torlerel.whatsfunforwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.torlerel.chat2.TestStore;

import github.ankushsachdeva.emojicon.emoji.People;
import github.ankushsachdeva.emojicon.emoji.Places;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmojiPanelTest {

    MainActivity activity;
    ImageButton button;

    @Before
    public void setUp() {
        TestStore.reset();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        button = (ImageButton) activity.findViewById(R.id.emoticons_button);
    }

    int icon() {
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theButtonOpensAndClosesThePanelAndSwapsItsIcon() {
        assertEquals(R.drawable.input_emoji, icon());

        // Each click flips both the popup and the button's icon between the emoji and keyboard
        // images.
        button.performClick();
        assertTrue(activity.popupWindow.isShowing());
        assertEquals(R.drawable.ic_msg_panel_kb, icon());

        button.performClick();
        assertFalse(activity.popupWindow.isShowing());
        assertEquals(R.drawable.input_emoji, icon());
    }

    @Test
    public void pickedEmojiAreAppendedAndBackspaceDeletesTheLast() {
        TextView field = (TextView) activity.findViewById(R.id.chat_message_edit_text);
        field.append("hi ");
        button.performClick();
        // Runs queued main-thread work so the popup content is built before its children are read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup panel = (ViewGroup) activity.popupWindow.getContentView();
        GridView grid = (GridView) panel.getChildAt(1);
        ViewGroup keys = (ViewGroup) panel.getChildAt(0);

        // Key 3 shows Places and key 0 shows People, so grid positions 0 and 1 insert the first
        // and second emoji of those categories.
        keys.getChildAt(3).performClick();
        grid.performItemClick(null, 0, 0);
        keys.getChildAt(0).performClick();
        grid.performItemClick(null, 1, 0);
        assertEquals("hi " + Places.DATA[0].getEmoji()
                + People.DATA[1].getEmoji(), field.getText().toString());

        // The last key deletes only the final emoji and leaves the rest of the text.
        keys.getChildAt(keys.getChildCount() - 1).performClick();
        assertEquals("hi " + Places.DATA[0].getEmoji(), field.getText().toString());
    }

    /** Lays the window out at the given height over the screen, as the soft keyboard does. */
    void windowHeight(int height) {
        android.view.View decor = activity.getWindow().getDecorView();
        // Only the decor view's height changes, and the global-layout event is dispatched by hand
        // on listParent's observer, where the activity listens.
        decor.layout(0, 0, decor.getWidth(), height);
        activity.listParent.getViewTreeObserver().dispatchOnGlobalLayout();
    }

    @Test
    public void thePanelClosesWhenTheKeyboardClosesButNotOnOtherLayouts() {
        int screen = activity.getWindow().getDecorView().getHeight();
        button.performClick();
        // The first layout at screen height leaves the panel open, and so does a taller one, but
        // returning to screen height after being 400 pixels taller closes it.
        windowHeight(screen);
        assertTrue(activity.popupWindow.isShowing());

        windowHeight(screen + 400);
        assertTrue(activity.popupWindow.isShowing());
        windowHeight(screen);
        assertFalse(activity.popupWindow.isShowing());
    }
}
