package a.a.a.a;

/**
 * Stand-in for a small text helper library that is not served here, under the short names the app
 * uses.
 */
public class a_2 {

    /**
     * True for null or "".
     */
    public static boolean a(String text) {
        return text == null || text.length() == 0;
    }
}
