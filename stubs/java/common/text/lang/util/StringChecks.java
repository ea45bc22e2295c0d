package common.text.lang.util;

/**
 * Stand-in for a small text helper library that is not served here.
 */
public class StringChecks {

    /**
     * True for null or "".
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    /**
     * True when the text holds a character other than whitespace.
     */
    public static boolean hasText(CharSequence text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return true;
            }
        }
        return false;
    }
}
