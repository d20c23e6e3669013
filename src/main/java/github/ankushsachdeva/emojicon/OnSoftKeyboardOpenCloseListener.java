package github.ankushsachdeva.emojicon;

/**
 * Told when the soft keyboard opens or closes.
 */
public interface OnSoftKeyboardOpenCloseListener {
    /** The soft keyboard has opened with the given height in pixels. */
    void onKeyboardOpen(int keyboardHeight);

    /** The soft keyboard has closed. */
    void onKeyboardClose();
}
