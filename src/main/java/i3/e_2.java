package i3;

import androidx.room.RoomOpenHelper;

/** The shrunk name of androidx.room.RoomOpenHelper.ValidationResult, taking the message first. */
public final class e_2 extends RoomOpenHelper.ValidationResult {
    public e_2(String expectedFoundMsg, boolean isValid) {
        super(isValid, expectedFoundMsg);
    }
}
