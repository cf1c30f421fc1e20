package v2;

import kotlin.collections.MapsKt;

/** The shrunk name of kotlin.collections.MapsKt; q is mapCapacity. */
public final class y_2 {
    private y_2() {
    }

    public static int q(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
