/*
 * Sets ROBOLECTRIC_FLAG once, when the class is first loaded, after reading the device build
 * fingerprint.
 */
package app.render;

import android.os.Build;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public abstract class TestEnvironment {
    public static final int ROBOLECTRIC_FLAG;

    static {
        String ROBOLECTRIC = "robolectric";
        String FINGERPRINT = Build.FINGERPRINT;
        String lowerCase = FINGERPRINT.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        // The comparison result is discarded; the flag is always 0.
        lowerCase.equals(ROBOLECTRIC);
        ROBOLECTRIC_FLAG = 0;
    }
}
