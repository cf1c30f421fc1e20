package v2;

import java.util.Map;

import kotlin.collections.MapsKt;

/** The shrunk name of kotlin.collections.EmptyMap. */
public final class u_2 {
    public static final Map d = MapsKt.emptyMap();
}
