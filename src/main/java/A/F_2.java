package A;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The shrunk name of DataStore's PreferenceDataStore, handing each call on to the store it wraps. */
public final class F_2 implements g1.h_2<Preferences> {
    public final DataStore<Preferences> d;

    public F_2(DataStore<Preferences> store) {
        this.d = store;
    }

    @Override
    public W2.g_2<Preferences> getData() {
        return W2.g_2.of(d.getData());
    }

    @Override
    public Object updateData(Function2<? super Preferences, ? super Continuation<? super Preferences>, ?> transform, Continuation<? super Preferences> continuation) {
        return d.updateData(transform, continuation);
    }
}
