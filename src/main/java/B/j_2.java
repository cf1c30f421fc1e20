package B;

/** The shrinker's hashCode outlines: c is (acc + value.hashCode()) * multiplier. */
public final class j_2 {
    private j_2() {
    }

    public static int c(int acc, int multiplier, boolean value) {
        return (acc + Boolean.hashCode(value)) * multiplier;
    }

    public static int e(Object value, int acc, int multiplier) {
        return (acc + value.hashCode()) * multiplier;
    }

    /** The shrinker's string-concatenation outlines: i and x join two strings, j three. */
    public static String i(String first, String second) {
        return first + second;
    }

    public static String x(String first, String second) {
        return first + second;
    }

    public static String j(String first, String second, String third) {
        return first + second + third;
    }
}
