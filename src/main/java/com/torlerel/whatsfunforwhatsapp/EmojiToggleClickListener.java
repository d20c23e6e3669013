/*
 * Toggles the emoji popup from its button. The icon always shows the other input: the keyboard
 * icon while the popup is up, and the emoji icon after it is dismissed. This matches what
 * EmojiPopupListener sets.
 */
package com.torlerel.whatsfunforwhatsapp;

import android.view.View;

class EmojiToggleClickListener implements android.view.View.OnClickListener
{

    final MainActivityPreviewClone activity;

    EmojiToggleClickListener(MainActivityPreviewClone obj)
    {
        super();
        activity = obj;
    }

    public void onClick(View view)
    {
        if (!activity.popupWindow.isShowing())
        {
            activity.popupWindow.showAtBottom();
            activity.emoticonsButton.setImageResource(R.drawable.ic_msg_panel_kb);
        } else
        {
            activity.popupWindow.dismiss();
            activity.emoticonsButton.setImageResource(R.drawable.input_emoji);
        }
    }
}
