package O2;

import kotlin.reflect.KProperty;

/** The shrunk name of kotlin.reflect.KProperty. */
public interface e_2 extends KProperty {
}
