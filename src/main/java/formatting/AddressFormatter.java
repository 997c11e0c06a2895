package formatting;

/**
 * Tidies a text before it is shown or sent: surrounding whitespace is dropped; null stays null.
 */
public final class AddressFormatter {

    private AddressFormatter() {
    }

    public static String format(String text) {
        return text == null ? null : text.trim();
    }
}
