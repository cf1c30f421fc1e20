package app.data.local;

import A1.k_2;

import it.ixtaria.multistream.core.data.db.MultistreamDatabase;
import it.ixtaria.multistream.core.data.db.MultistreamDatabase_Impl;

import java.util.concurrent.Callable;

import u2.x_2;

import w1.v_2;

public final class WatchlistUpdate implements Callable<Object> {

    public final boolean inWatchlist;

    public final long timestamp;

    public final TitleDao database;

    public final String titleKey;

    public WatchlistUpdate(TitleDao dao, boolean z, long j, String str) {
        this.database = dao;
        this.inWatchlist = z;
        this.timestamp = j;
        this.titleKey = str;
    }

    // Binds the shared statement and runs it inside a transaction.
    @Override
    public final Object call() {
        v_2 sharedStatement = (SetInWatchlistStatement) this.database.watchlistStatement;
        MultistreamDatabase db = (MultistreamDatabase_Impl) this.database.db;
        k_2 statement = sharedStatement.a();
        // Positions 1 to 3 are inWatchlist as 1 or 0, the timestamp and the title key. The 1/0
        // encoding matches the non-zero check in DatabaseQuery.
        statement.h(1, (long) (this.inWatchlist ? 1 : 0));
        statement.h(2, this.timestamp);
        statement.g(3, titleKey);
        try {
            db.b();
            try {
                statement.a();
                // This is reached only if statement.a() returns normally, while db.j() runs either
                // way.
                db.m();
            } finally {
                db.j();
            }
        } finally {
            // d(statement) is called on every exit path, including failures.
            sharedStatement.d(statement);
        }
        return x_2.a;
    }
}
