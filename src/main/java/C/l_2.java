package C;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

import app.data.SharedHelper;

/** The shrunk name of androidx.room.RoomOpenHelper, its hashes folded away: they are the delegate's. */
public final class l_2 extends RoomOpenHelper {
    public l_2(DatabaseConfiguration configuration, SharedHelper delegate) {
        super(configuration, delegate, delegate.identityHash, delegate.identityHash);
    }
}
