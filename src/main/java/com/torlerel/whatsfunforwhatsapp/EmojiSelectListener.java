/*
 * Appends the picked emoji's text to the end of the message field rather than at the cursor.
 */
package com.torlerel.whatsfunforwhatsapp;

class EmojiSelectListener
    implements github.ankushsachdeva.emojicon.OnEmojiconClickedListener
{

    final MainActivityPreviewClone activity;

    EmojiSelectListener(MainActivityPreviewClone obj)
    {
        super();
        activity = obj;
    }

    public void onEmojiconClicked(github.ankushsachdeva.emojicon.emoji.a obj)
    {
        activity.txtMessage.append(obj.getEmoji());
    }
}
