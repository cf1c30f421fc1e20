package it.ixtaria.multistream;

import android.app.Application;

import container.RoomStatementPool;

public final class MultistreamApp extends Application {

    /**
     * Null until onCreate runs; onCreate assigns it once for the process.
     */
    public RoomStatementPool graph;

    @Override
    public final void onCreate() {
        super.onCreate();
        graph = new RoomStatementPool(this);
    }
}
