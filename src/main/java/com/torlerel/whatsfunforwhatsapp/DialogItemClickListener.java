/*
 * Forwards the index of the tapped dialog item to the owning DialogHelper's avatarListener as a
 * mode change; for example, item 0 becomes onModeChanged(0).
 */
package com.torlerel.whatsfunforwhatsapp;

import android.content.DialogInterface;

class DialogItemClickListener
    implements android.content.DialogInterface.OnClickListener
{
    final DialogHelper owner;

    DialogItemClickListener(DialogHelper dialoghelper)
    {
        super();
        owner = dialoghelper;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        owner.avatarListener.onModeChanged(i);
    }
}
