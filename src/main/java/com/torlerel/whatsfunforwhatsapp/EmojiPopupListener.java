package com.torlerel.whatsfunforwhatsapp;

class EmojiPopupListener
    implements github.ankushsachdeva.emojicon.s
{

    final MainActivityPreviewClone activity;

    EmojiPopupListener(MainActivityPreviewClone obj)
    {
        super();
        activity = obj;
    }

    public void a()
    {
        activity.popupWindow.dismiss();
    }

    /**
     * Restores the emoji icon only when the popup is no longer showing.
     */
    public void a(int i)
    {
        if (!activity.popupWindow.isShowing())
        {
            activity.emoticonsButton.setImageResource(R.drawable.input_emoji);
        }
    }
}
