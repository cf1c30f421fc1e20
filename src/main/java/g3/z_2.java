package g3;

import kotlinx.serialization.internal.GeneratedSerializer;

/** The shrunk name of GeneratedSerializer. */
public interface z_2 extends GeneratedSerializer {
}
