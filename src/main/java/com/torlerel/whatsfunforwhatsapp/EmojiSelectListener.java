package com.torlerel.whatsfunforwhatsapp;

class EmojiSelectListener
    implements github.ankushsachdeva.emojicon.f
{

    final MainActivityPreviewClone activity;

    EmojiSelectListener(MainActivityPreviewClone obj)
    {
        super();
        activity = obj;
    }

    public void a(github.ankushsachdeva.emojicon.a.a obj)
    {
        // Appends the chosen emoji at the end of the text, not at the cursor.
        activity.txtMessage.append(obj.a());
    }
}
