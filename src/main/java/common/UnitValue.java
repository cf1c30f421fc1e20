package common;

import kotlin.Unit;

/** An invented name of kotlin.Unit, which is final. */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;
}
