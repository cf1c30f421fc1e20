package u2;

/**
 * The shrunk name of the kotlin.Deprecated annotation the serialization plugin puts on $serializer;
 * the real one, at its HIDDEN level, would hide $serializer from the Kotlin code that reads it.
 */
public @interface c_2 {
}
