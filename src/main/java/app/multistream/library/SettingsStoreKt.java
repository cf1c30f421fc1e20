/*
 * Provides the app's single Preferences DataStore for settings, created lazily on first access.
 * The static initializer prepares the settingsStore holder with a migrations producer and a
 * CoroutineScope on Dispatchers.IO with a SupervisorJob. getSettingsDataStore2 builds the store
 * from those on the first call and caches it in the holder's field d, returning that same object
 * on every later call.
 */
package app.multistream.library;

import A.F_2;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.PreferenceDataStoreFile;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public abstract class SettingsStoreKt {
    public static final KProperty[] properties;
    public static final j1.b_2 settingsStore;

    static {
        // The property reference is passed to getSettingsDataStore2 only to satisfy a null check.
        PropertyReference1Impl propertyReference = new PropertyReference1Impl(SettingsStoreKt.class, "settingsDataStore", "getSettingsDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
        properties = new KProperty[]{propertyReference};
        j1.a_2 produceMigrations = j1.a_2.e;
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // With a SupervisorJob, one failing child coroutine does not cancel the store's scope or
        // its siblings.
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        dispatcher.getClass();
        settingsStore = new j1.b_2(produceMigrations, CoroutineScopeKt.CoroutineScope(l1.d_2.s(dispatcher, job)));
    }

    // Creates the settings store once, guarded by the delegate's lock
    public static final F_2 getSettingsDataStore2(Context context) {
        j1.b_2 lazyProvider = settingsStore;
        KProperty property = properties[0];
        lazyProvider.getClass();
        Intrinsics.checkNotNullParameter(context, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        // Fast path: once d is set, the lock is skipped.
        F_2 store = lazyProvider.d;
        if (store == null) {
            synchronized (lazyProvider.c) {
                // Checked again under the lock so two threads that both saw null create only one
                // store.
                if (lazyProvider.d == null) {
                    // The application context is used both for the file location and for the
                    // migrations producer.
                    Context applicationContext = context.getApplicationContext();
                    H2.c_2 migrationsProducer = lazyProvider.a;
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                    List list = (List) migrationsProducer.n(applicationContext);
                    CoroutineScope scope = lazyProvider.b;
                    Intrinsics.checkNotNullParameter(list, "migrations");
                    // The null first argument means no corruption handler; the file comes from the
                    // name settings via preferencesDataStoreFile.
                    DataStore<Preferences> dataStore = PreferenceDataStoreFactory.INSTANCE.create(null, list, scope, () -> PreferenceDataStoreFile.preferencesDataStoreFile(applicationContext, "settings"));
                    F_2 wrappedStore = new F_2(dataStore);
                    lazyProvider.d = new F_2(wrappedStore);
                }
                store = lazyProvider.d;
                Intrinsics.checkNotNull(store);
            }
        }
        return store;
    }
}
