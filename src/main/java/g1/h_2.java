package g1;

import androidx.datastore.core.DataStore;

/** The shrunk name of androidx.datastore.core.DataStore; d is data. */
public interface h_2<T> extends DataStore<T> {
    default W2.g_2<T> d() {
        return W2.g_2.of(getData());
    }
}
