package com.torlerel.whatsfunforwhatsapp;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

/**
 * Builds the avatar and name dialogs of the main screen and hands their answers to the listeners
 * the screen sets.
 */
public class DialogHelper {

    IntCallback avatarListener;
    StringCallback nameListener;

    public void setAvatarListener(IntCallback listener) {
        avatarListener = listener;
    }

    public void setNameListener(StringCallback listener) {
        nameListener = listener;
    }

    /**
     * A list dialog: item 0 picks from the gallery, item 1 from the bundled avatars. The tapped
     * index goes to the avatar listener.
     */
    public AlertDialog createAvatarDialog(Context context) {
        return new AlertDialog.Builder(context)
                .setTitle("Avatar")
                .setItems(new String[] {"Gallery", "Avatars"}, new DialogItemClickListener(this))
                .create();
    }

    /**
     * A text dialog prefilled with the name; OK hands the typed text to the name listener. The
     * share flag is not used by this dialog.
     */
    public AlertDialog createNameDialog(Context context, String name, boolean share) {
        EditText input = new EditText(context);
        input.setText(name);
        return new AlertDialog.Builder(context)
                .setTitle("Name")
                .setView(input)
                .setPositiveButton(android.R.string.ok, new ShareTextDialogListener(this, input))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
