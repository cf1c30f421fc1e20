package app.multistream.library;

import android.content.Context;

/**
 * Passed to the preference actions, which call getClass() on it and so fail at once on null.
 */
public final class ProviderContext {
    public final Context context;

    public ProviderContext(Context context) {
        I2.l_2.f(context, "context");
        this.context = context;
    }
}
