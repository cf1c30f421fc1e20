package l0;

import android.content.Context;
import android.content.Intent;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

import app.util.Links;

import kotlin.comparisons.ComparisonsKt;

/** The shrunk name of kotlin.comparisons.ComparisonsKt. */
public final class g_2 {
    public static int h(Comparable first, Comparable second) {
        return ComparisonsKt.compareValues(first, second);
    }

    /** Also merged here: Room's CoroutinesRoom.createFlow(db, false, tables, callable). */
    public static W2.D i(RoomDatabase database, String[] tables, Callable callable) {
        return new W2.D(CoroutinesRoom.createFlow(database, false, tables, callable));
    }

    /** Also merged here: the app's intents for a provider's package, t its store page, p its launcher entry (app.util.Links). */
    public static Intent t(String packageName) {
        return Links.INSTANCE.storeIntent(packageName);
    }

    public static Intent p(Context context, String packageName) {
        return Links.INSTANCE.launchIntent(context, packageName);
    }
}
