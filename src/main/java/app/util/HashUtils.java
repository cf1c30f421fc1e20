package app.util;

/** The shrinker's hashCode outline for a boolean field: (acc + value.hashCode()) * multiplier. */
public final class HashUtils {
    private HashUtils() {
    }

    public static int combine(int acc, int multiplier, boolean value) {
        return (acc + Boolean.hashCode(value)) * multiplier;
    }
}
