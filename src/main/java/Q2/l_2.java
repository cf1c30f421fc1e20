package Q2;

import kotlin.text.Regex;

/** The shrunk name of kotlin.text.Regex, handing on to the Regex it wraps. */
public final class l_2 {
    private final Regex regex;

    public l_2(String pattern) {
        this.regex = new Regex(pattern);
    }

    public String b(CharSequence input, String replacement) {
        return regex.replace(input, replacement);
    }
}
