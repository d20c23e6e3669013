package github.ankushsachdeva.emojicon;

import android.view.View;

/**
 * Told when the backspace key of the emoji panel is pressed.
 */
public interface OnEmojiconBackspaceClickedListener {
    void onEmojiconBackspaceClicked(View v);
}
