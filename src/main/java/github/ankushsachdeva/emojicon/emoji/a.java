/*
 * Wraps one emoji's text in an immutable value that the three factories build from a code point, a
 * single char or a whole string, and that getEmoji hands back unchanged.
 */
package github.ankushsachdeva.emojicon.emoji;

/**
 * One emoji, kept as the UTF-16 text that is inserted when it is picked.
 */
public class a {

    private final String text;

    private a(String text) {
        this.text = text;
    }

    /** Makes an emoji from a Unicode code point, which may be above 0xFFFF. */
    public static a a(int codePoint) {
        // Character.toChars yields a surrogate pair for code points past 0xFFFF, so the text of
        // such an emoji has length 2.
        return new a(new String(Character.toChars(codePoint)));
    }

    /** Makes an emoji from a single UTF-16 unit. */
    public static a a(char ch) {
        return new a(String.valueOf(ch));
    }

    /** Makes an emoji from ready-made text, such as a flag made of two code points. */
    public static a a(String text) {
        return new a(text);
    }

    /** Returns the text of this emoji. */
    public String getEmoji() {
        return text;
    }
}
