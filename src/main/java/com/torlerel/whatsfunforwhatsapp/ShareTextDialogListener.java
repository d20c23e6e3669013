/*
 * Passes the dialog's edited text to the owning DialogHelper's nameListener when a dialog button
 * is pressed; the button index is ignored.
 */
package com.torlerel.whatsfunforwhatsapp;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

class ShareTextDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    final EditText input;
    final DialogHelper owner;

    ShareTextDialogListener(DialogHelper dialoghelper, EditText edittext)
    {
        super();
        owner = dialoghelper;
        input = edittext;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.SEND");
        intent.setType("text/plain");
        // The text is read at click time, so it holds whatever was typed last, and it goes to
        // nameListener unchanged even when empty.
        String s = input.getText().toString();
        intent.putExtra("android.intent.extra.TEXT", s);
        owner.nameListener.onText(s);
    }
}
