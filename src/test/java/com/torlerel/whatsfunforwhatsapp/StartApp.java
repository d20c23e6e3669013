/*
 * Resolves whichever activity the manifest marks as launcher, runs it through setup under
 * Robolectric, optionally posts one message from each side, then prints the contact header and
 * every chat row to standard output. Both messages go through the same edit field, with the sent
 * text clicked before the received one, and the main looper is drained only after both clicks.
 */
package com.torlerel.whatsfunforwhatsapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the manifest's launcher activity under Robolectric and prints what the main screen shows.
 * -Dsent=TEXT and -Dreceived=TEXT type a message and tap the right or the left send button first.
 * Run it as the README says; it is not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.torlerel.whatsfunforwhatsapp");
        String launcher = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launch, 0).activityInfo.name;
        MainActivity activity = (MainActivity) Robolectric.buildActivity(
                Class.forName(launcher).asSubclass(MainActivity.class), launch).setup().get();
        type(activity, System.getProperty("sent"), R.id.chat_send_to_right_button);
        type(activity, System.getProperty("received"), R.id.chat_send_to_left_button);
        // Runs posted main-thread work so the list reflects both clicks before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("== " + launcher);
        View screen = activity.getWindow().getDecorView();
        System.out.println("contact: " + text(screen, R.id.txt_name) + " (" + text(screen, R.id.txt_online) + ")");
        ListView list = (ListView) activity.findViewById(R.id.lst_chat_main);
        System.out.println("messages: " + list.getCount());
        for (int i = 0; i < list.getCount(); i++) {
            // A null convert view makes the adapter build each row fresh, whatever the list has
            // laid out.
            View row = list.getAdapter().getView(i, null, list);
            // A nonzero ruleLeft marks a received row, printed with <; any other row counts as
            // sent.
            System.out.println((ChatScreenTest.ruleLeft(row) != 0 ? "  < " : "  > ") + text(row, R.id.txtMessage) + "   " + text(row, R.id.txtDate).trim());
        }
    }

    private static void type(MainActivity activity, String message, int button) {
        // An unset property leaves the field untouched and clicks nothing.
        if (message != null) {
            ((TextView) activity.findViewById(R.id.chat_message_edit_text)).setText(message);
            activity.findViewById(button).performClick();
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
