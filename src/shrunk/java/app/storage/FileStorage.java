/*
 * Holds a file system, a path producer and a corruption handler that is always
 * DefaultCorruptionHandler.INSTANCE. The data field is built by l0.g_2.r from a kind 0
 * PathValidationAction, which calls producePath and checks the path it gets.
 */
package app.storage;

import A.y_2;

import I2.l_2;

import java.util.LinkedHashSet;

import u2.n_2;

import x3.u_2;

public final class FileStorage {
    /**
     * Process-wide set of path strings shared by all instances; PathValidationAction removes
     * entries from it while holding fileLock.
     */
    public static final LinkedHashSet<String> activeFiles = new LinkedHashSet();
    /**
     * Guards activeFiles; the removal in PathValidationAction synchronizes on it.
     */
    public static final A1.i_2 fileLock = new A1.i_2(18);
    public final u_2 fileSystem;
    public final H2.e_2 corruptionHandler;
    public final y_2 producePath;
    public final n_2 data;

    public FileStorage(u_2 fileSystem, y_2 producePath) {
        DefaultCorruptionHandler handler = DefaultCorruptionHandler.INSTANCE;
        l_2.f(fileSystem, "fileSystem");
        this.fileSystem = fileSystem;
        this.corruptionHandler = handler;
        this.producePath = producePath;
        this.data = l0.g_2.r(new PathValidationAction(this, 0));
    }
}
