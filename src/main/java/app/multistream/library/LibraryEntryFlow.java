package app.multistream.library;

/** TimedFlow under the name WatchViewModel uses for its library lists. */
public final class LibraryEntryFlow extends TimedFlow {
    public LibraryEntryFlow(W2.D upstream, int mode) {
        super(upstream, mode);
    }
}
