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

    /**
     * Toggles the emoji popup and swaps the button icon: keyboard icon while open, emoji icon
     * while closed.
     */
    public void onClick(View view)
    {
        if (!activity.popupWindow.isShowing())
        {
            ((github.ankushsachdeva.emojicon.m)activity.popupWindow).a();
            activity.emoticonsButton.setImageResource(R.drawable.ic_msg_panel_kb);
        } else
        {
            ((github.ankushsachdeva.emojicon.m)activity.popupWindow).dismiss();
            activity.emoticonsButton.setImageResource(R.drawable.input_emoji);
        }
    }
}
