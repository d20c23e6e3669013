/*
 * Runs MainActivity against the shared ChatStore and checks how sent and stored messages become
 * rows of the chat list. Messages arrive either through the UI, by typing and clicking a send
 * button, or straight into the store before start builds the activity that lists them. Row helpers
 * read each row's layout rules, margins and balloon drawable, and moveTo reads the store back so
 * the database can be matched against the screen.
 */
package com.torlerel.whatsfunforwhatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlerel.chat2.ChatStore;
import com.torlerel.chat2.TestStore;
import com.torlerel.message.Message;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ChatScreenTest {

    MainActivity activity;
    ListView list;

    @Before
    public void setUp() {
        // ChatStore is a singleton, so without this reset messages from earlier tests would appear
        // in the list.
        TestStore.reset();
    }

    void start() {
        // Building a new activity is also how a test picks up changed preferences or time
        // settings, so start may run more than once in a test.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = (ListView) activity.findViewById(R.id.lst_chat_main);
        // Runs posted main-thread work so the list has its rows and scroll position before any
        // assertion.
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void send(String text, int button) {
        ((TextView) activity.findViewById(R.id.chat_message_edit_text)).setText(text);
        activity.findViewById(button).performClick();
        idle();
    }

    /**
     * Bypasses the UI, and the user set here is the same one moveTo passes to getAllMessages, so
     * these rows are found there.
     */
    static void store(String text, boolean incoming, long timestamp) {
        Message message = new Message();
        message.setUser("");
        message.setText(text);
        message.setIncoming(incoming);
        message.setTimestamp(timestamp);
        ChatStore.getInstance().insertMessage(message);
    }

    View row(int position) {
        // getChildAt counts only attached children, so the list position is shifted by the first
        // visible one: position 5 with first visible 3 reads child 2.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    static int ruleLeft(View row) {
        // getRule gives 0 when ALIGN_PARENT_LEFT is not set and a non-zero value when it is.
        return ((RelativeLayout.LayoutParams) row.findViewById(R.id.content).getLayoutParams())
                .getRule(RelativeLayout.ALIGN_PARENT_LEFT);
    }

    static int background(View row) {
        return shadowOf(row.findViewById(R.id.contentWithBackground).getBackground()).getCreatedFromResId();
    }

    int dimen(int id) {
        return activity.getResources().getDimensionPixelSize(id);
    }

    /**
     * Clicks the overflow icon, takes the popup it just opened, calls its item listener directly
     * and then runs queued work so the action's results are visible.
     */
    void clickMenu(int iconId, int itemId) {
        activity.findViewById(iconId).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        idle();
    }

    @Test
    public void rightAndLeftButtonsStoreSentAndReceivedRowsAtTheBottom() {
        start();
        // The right button stores an outgoing message and the left one an incoming message, as the
        // isIncoming checks below confirm; only the outgoing row shows the read tick.
        send("first", R.id.chat_send_to_right_button);
        send("second", R.id.chat_send_to_left_button);

        assertEquals("", ((TextView) activity.findViewById(R.id.chat_message_edit_text)).getText().toString());
        assertEquals(2, list.getCount());
        // A last visible position of 1 shows the list sits on its newest row.
        assertEquals(1, list.getLastVisiblePosition());
        assertEquals("first", ((TextView) row(0).findViewById(R.id.txtMessage)).getText().toString());
        assertEquals(0, ruleLeft(row(0)));
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.img_client_read).getVisibility());
        assertEquals("second", ((TextView) row(1).findViewById(R.id.txtMessage)).getText().toString());
        assertTrue(ruleLeft(row(1)) != 0);
        assertEquals(View.GONE, row(1).findViewById(R.id.img_client_read).getVisibility());
        assertFalse(ChatStore.isIncoming(moveTo(0)));
        assertTrue(ChatStore.isIncoming(moveTo(1)));
    }

    android.database.Cursor moveTo(int position) {
        android.database.Cursor cursor = ChatStore.getInstance().getDatabase().getAllMessages("");
        cursor.moveToPosition(position);
        return cursor;
    }

    @Test
    public void blankTextIsRefusedWithAToastAndKept() {
        start();
        send("   ", R.id.chat_send_to_left_button);

        // Text of only spaces counts as blank: a toast is shown, the field keeps its text and
        // nothing is stored.
        assertEquals("Please fill up some text.", ShadowToast.getTextOfLatestToast());
        assertEquals("   ", ((TextView) activity.findViewById(R.id.chat_message_edit_text)).getText().toString());
        assertEquals(0, list.getCount());
    }

    @Test
    public void rowsGroupByDirectionInBothLooks() {
        // Two incoming rows, then an outgoing one: row 0 opens a group, row 1 continues it and row
        // 2 starts a new group.
        store("a", true, 1000);
        store("b", true, 2000);
        store("c", false, 3000);
        start();

        assertEquals(R.drawable.new_balloon_incoming_normal, background(row(0)));
        // A continuing row gets the _ext balloon and the same-group top margin, while row 2's
        // change of direction gets the other margin.
        assertEquals(R.drawable.new_balloon_incoming_normal_ext, background(row(1)));
        assertEquals(R.drawable.new_balloon_outgoing_normal, background(row(2)));
        assertEquals(dimen(R.dimen.margin_top_item_same), topMargin(row(1)));
        assertEquals(dimen(R.dimen.margin_top_item_not_same), topMargin(row(2)));
        // In the new look incoming bubbles get the side margin on the left and outgoing ones on
        // the right.
        assertEquals(dimen(R.dimen.new_interface_margin_left_right), bubble(row(0)).leftMargin);
        assertEquals(dimen(R.dimen.new_interface_margin_left_right), bubble(row(2)).rightMargin);

        // The look is read when the activity is built, so the preference is written before start
        // runs again.
        new com.torlerel.prefs.Preferences(activity).setNewInterface(false);
        start();
        // The old look has no _ext balloon for a continuing row, keeps the same-group margin and
        // drops the side margin.
        assertEquals(R.drawable.balloon_incoming_normal, background(row(1)));
        assertEquals(R.drawable.balloon_outgoing_normal, background(row(2)));
        assertEquals(dimen(R.dimen.margin_top_item_same), topMargin(row(1)));
        assertEquals(0, bubble(row(0)).leftMargin);
    }

    static int topMargin(View row) {
        return ((RelativeLayout.LayoutParams) row.findViewById(R.id.content).getLayoutParams()).topMargin;
    }

    static RelativeLayout.LayoutParams bubble(View row) {
        return (RelativeLayout.LayoutParams) row.findViewById(R.id.contentWithBackground).getLayoutParams();
    }

    @Test
    public void timeFollowsThe24HourSetting() {
        Calendar time = Calendar.getInstance();
        // 13:05 on a fixed day, so the 24-hour text is 13:05 and the 12-hour text is 01:05 with
        // the default locale's marker; both end in two spaces.
        time.set(2026, Calendar.JANUARY, 5, 13, 5);
        store("lunch", false, time.getTimeInMillis());

        ShadowSettings.set24HourTimeFormat(true);
        start();
        assertEquals("13:05  ", ((TextView) row(0).findViewById(R.id.txtDate)).getText().toString());

        ShadowSettings.set24HourTimeFormat(false);
        start();
        assertEquals(new java.text.SimpleDateFormat("hh:mm a").format(time.getTime()) + "  ",
                ((TextView) row(0).findViewById(R.id.txtDate)).getText().toString());
    }

    @Test
    public void shortMessageGetsItsTimeBesideTheText() {
        store("ok", false, 1000);
        start();

        // A short message keeps its time on the same line: the info layout sits at the bottom and
        // the content runs horizontally.
        LinearLayout.LayoutParams info = (LinearLayout.LayoutParams) row(0).findViewById(R.id.layout_info).getLayoutParams();
        assertEquals(Gravity.BOTTOM, info.gravity);
        assertEquals(dimen(R.dimen.margin_bottom_info_layout_normal), info.bottomMargin);
        assertEquals(LinearLayout.HORIZONTAL, ((LinearLayout) row(0).findViewById(R.id.linear_main_content)).getOrientation());
    }

    @Test
    public void longPressSelectsTapsToggleAndDeleteRemovesTheSelectedRows() {
        store("a", false, 1000);
        store("b", true, 2000);
        store("c", false, 3000);
        start();

        // A long press starts the action mode with the row selected and hides the custom action
        // bar.
        list.getOnItemLongClickListener().onItemLongClick(list, row(0), 0, 0);
        assertEquals(View.GONE, activity.findViewById(R.id.actionbar_layout).getVisibility());
        assertNotNull(activity.actionMode);
        assertEquals("1 Selected", activity.actionMode.getTitle().toString());

        // Tapping row 2 twice selects and then unselects it, so after tapping row 1 the selected
        // rows are 0 and 1.
        tap(2);
        assertEquals("2 Selected", activity.actionMode.getTitle().toString());
        tap(2);
        tap(1);
        assertEquals(2, activity.chatAdapter.getSelectedCount());

        // Delete removes a and b from both the list and the store, ends the mode and brings the
        // action bar back.
        activity.actionMode.getMenu().performIdentifierAction(R.id.menu_delete, 0);
        idle();

        assertNull(activity.actionMode);
        assertEquals(0, activity.chatAdapter.getSelectedCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.actionbar_layout).getVisibility());
        assertEquals(1, list.getCount());
        assertEquals("c", ((TextView) row(0).findViewById(R.id.txtMessage)).getText().toString());
        assertEquals(1, moveTo(0).getCount());
    }

    @Test
    public void tapsDoNothingUntilSomethingIsSelectedAndTheLastUntickEndsTheMode() {
        store("a", false, 1000);
        start();

        tap(0);
        assertNull(activity.actionMode);

        list.getOnItemLongClickListener().onItemLongClick(list, row(0), 0, 0);
        // Unticking the only selected row ends the mode just as delete does.
        tap(0);
        assertNull(activity.actionMode);
        assertEquals(0, activity.chatAdapter.getSelectedCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.actionbar_layout).getVisibility());
    }

    void tap(int position) {
        list.performItemClick(row(position), position, 0);
        idle();
    }

    @Test
    public void clearEmptiesTheStoreAndTheList() {
        store("a", false, 1000);
        start();
        clickMenu(R.id.ic_more2, R.id.action_clear);

        assertEquals(0, list.getCount());
        assertEquals(0, moveTo(0).getCount());
    }

    @Test
    public void rateOpensTheMarketOnlyWhereSomeAppHandlesIt() {
        start();
        clickMenu(R.id.ic_more2, R.id.action_rate);
        // No app resolves the market URI yet, so rate starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new android.content.pm.ActivityInfo();
        store.activityInfo.packageName = "store";
        store.activityInfo.name = "Store";
        // Registering a handler for this exact market intent is what makes rate start it.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(market, store);
        clickMenu(R.id.ic_more2, R.id.action_rate);
        assertEquals(market.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }
}
