package github.ankushsachdeva.emojicon;

/**
 * Told when the soft keyboard opens or closes.
 */
public interface s {
    /** The soft keyboard has opened with the given height in pixels. */
    void a(int keyboardHeight);

    /** The soft keyboard has closed. */
    void a();
}
