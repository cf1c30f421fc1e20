/*
 * Creates the AppContainer once in onCreate and keeps it in graph for the rest of the process.
 */
package it.ixtaria.multistream;

import android.app.Application;

import container.AppContainer;

public final class MultistreamApp extends Application {

    public AppContainer graph;

    @Override
    public final void onCreate() {
        super.onCreate();
        graph = new AppContainer(this);
    }
}
