package numbers;

/** A hashCode outline of the shrinker: adds the int's hash to the running hash and scales it. */
public final class IntHash {
    public static int mixInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
