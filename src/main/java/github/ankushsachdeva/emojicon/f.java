package github.ankushsachdeva.emojicon;

/**
 * Told when an emoji is picked in the emoji panel.
 */
public interface f {
    void a(github.ankushsachdeva.emojicon.a.a emojicon);
}
