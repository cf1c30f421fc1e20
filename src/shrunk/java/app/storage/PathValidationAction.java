/*
 * No-argument action on a FileStorage. Kind 0 asks producePath for a path and returns its
 * normalized form, refusing one that is not absolute. Any other kind takes the path string from
 * the storage's data and removes it from FileStorage.activeFiles while holding fileLock, so it
 * works on the same shared set as every other instance.
 */
package app.storage;

import I2.m_2;

import u2.x_2;

import x3.z_2;

public final class PathValidationAction extends m_2 implements H2.a_2 {
    public final int kind;

    public final FileStorage storage;

    public PathValidationAction(FileStorage fileStorage, int kind) {
        super(0);
        this.kind = kind;
        this.storage = fileStorage;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                {
                    FileStorage fileStorage = this.storage;
                    z_2 path = (z_2) fileStorage.producePath.b();
                    // A result of -1 from y3.c_2.a counts as not absolute, and then
                    // IllegalStateException is thrown naming producePath and the path it returned.
                    if (y3.c_2.a(path) != -1) {
                        // Normalized with v1.c_2.i and true, the same call
                        // DefaultCorruptionHandler uses.
                        return v1.c_2.i(path.d.p(), true);
                    }
                    throw new IllegalStateException("OkioStorage requires absolute paths, but did not get an absolute path from producePath = " + fileStorage.producePath + ", instead got " + path);
                }
            default:
                {
                    A1.i_2 lock = FileStorage.fileLock;
                    FileStorage fileStorage = this.storage;
                    // The lock is shared by every FileStorage, so removals from the static set
                    // never overlap.
                    synchronized (lock) {
                        // Removing a string that is not in the set leaves the set unchanged and
                        // throws nothing.
                        FileStorage.activeFiles.remove(((z_2) fileStorage.data.getValue()).d.p());
                    }
                    return x_2.a;
                }
        }
    }
}
