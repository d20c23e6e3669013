package github.ankushsachdeva.emojicon;

/**
 * Told when an emoji is picked in the emoji panel.
 */
public interface OnEmojiconClickedListener {
    void onEmojiconClicked(github.ankushsachdeva.emojicon.emoji.a emojicon);
}
