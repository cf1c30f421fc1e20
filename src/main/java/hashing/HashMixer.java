/*
 * Each helper folds one field into a running hash: it adds the value's hash to hash and multiplies
 * by multiplier, and int overflow wraps. For example, mixInt(5, 1, 31) gives (1 + 5) * 31 = 186.
 */
package hashing;

/** The shrinker's hashCode outlines: add the value's hash to the running hash and scale it. */
public final class HashMixer {
    public static int mixObject(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int mixString(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }

    public static int mixInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int mixLong(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    /**
     * Here the value is the last argument.
     */
    public static int mixBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }
}
