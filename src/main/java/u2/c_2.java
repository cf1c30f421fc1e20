package u2;

/** The shrunk name of the kotlin.Deprecated annotation the serialization plugin puts on $serializer. */
public @interface c_2 {
}
