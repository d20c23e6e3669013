/*
 * Keeps the emoji popup and its toggle icon in step with the soft keyboard; closing the keyboard
 * dismisses the popup.
 */
package com.torlerel.whatsfunforwhatsapp;

class EmojiPopupListener
    implements github.ankushsachdeva.emojicon.OnSoftKeyboardOpenCloseListener
{

    final MainActivityPreviewClone activity;

    EmojiPopupListener(MainActivityPreviewClone obj)
    {
        super();
        activity = obj;
    }

    public void onKeyboardClose()
    {
        activity.popupWindow.dismiss();
    }

    public void onKeyboardOpen(int i)
    {
        // Opening the keyboard while no popup is showing resets the toggle to the emoji icon.
        if (!activity.popupWindow.isShowing())
        {
            activity.emoticonsButton.setImageResource(R.drawable.input_emoji);
        }
    }
}
