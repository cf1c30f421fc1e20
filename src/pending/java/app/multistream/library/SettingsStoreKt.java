package app.multistream.library;

import A.F_2;

import C.e0_2;

import T2.E;
import T2.p0_2;

import android.content.Context;

import datastore.M_2;

import java.util.List;

public abstract class SettingsStoreKt {
    public static final O2.e_2[] properties;
    public static final j1.b_2 settingsStore;

    static {
        // properties[0] describes the settingsDataStore property. It is handed to the lazy
        // provider as the property argument.
        I2.q_2 propertyReference = new I2.q_2(SettingsStoreKt.class, "settingsDataStore", "getSettingsDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;");
        I2.x_2.a.getClass();
        properties = new O2.e_2[]{propertyReference};
        j1.a_2 produceMigrations = j1.a_2.e;
        a3.e_2 dispatchers = E.a;
        a3.d_2 dispatcher = a3.d_2.f;
        p0_2 job = T2.y_2.b();
        dispatcher.getClass();
        settingsStore = new j1.b_2(produceMigrations, T2.y_2.a(l1.d_2.s(dispatcher, job)));
    }

    // Creates the settings store once, guarded by the delegate's lock
    public static final F_2 getSettingsDataStore2(Context context) {
        j1.b_2 lazyProvider = settingsStore;
        O2.e_2 property = properties[0];
        lazyProvider.getClass();
        I2.l_2.f(context, "thisRef");
        I2.l_2.f(property, "property");
        F_2 store = lazyProvider.d;
        // Unlocked fast path once the store exists. The re-check inside the lock stops two threads
        // from each building a store.
        if (store == null) {
            synchronized (lazyProvider.c) {
                if (lazyProvider.d == null) {
                    // The application context is used so the cached store does not keep whichever
                    // Context first asked for it.
                    Context applicationContext = context.getApplicationContext();
                    H2.c_2 migrationsProducer = lazyProvider.a;
                    I2.l_2.e(applicationContext, "applicationContext");
                    List list = (List) migrationsProducer.n(applicationContext);
                    T2.w_2 scope = lazyProvider.b;
                    e0_2 fileProducer = new e0_2(4, applicationContext, lazyProvider);
                    I2.l_2.f(list, "migrations");
                    i1.f datastorePreferencesStorage = new i1.f(x3.n_2.a, new A.y_2(fileProducer, 21));
                    A1.i_2 corruptionHandler = new A1.i_2(16);
                    List initializers = k3.w_2.r(new g1.d_2(list, null));
                    M_2 dataStore = new M_2(datastorePreferencesStorage, initializers, corruptionHandler, scope);
                    F_2 wrappedStore = new F_2(dataStore);
                    lazyProvider.d = new F_2(wrappedStore);
                }
                // Read again under the lock so a store built by another thread is returned.
                store = lazyProvider.d;
                I2.l_2.c(store);
            }
        }
        return store;
    }
}
