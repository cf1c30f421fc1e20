package client;

/** A hashCode outline of the shrinker: adds the value's hash to the running hash and scales it. */
public final class DisneyClient {
    public static int combineHash(Object value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
