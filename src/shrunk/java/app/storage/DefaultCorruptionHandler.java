/*
 * Stateless two-argument function, shared as INSTANCE, that turns a path into a W_2 built from the
 * string of v1.c_2.i applied to the path's text with true. The second argument is passed only to
 * l_2.f and is not otherwise used.
 */
package app.storage;

import I2.l_2;
import I2.m_2;

import datastore.W_2;

import x3.n_2;
import x3.z_2;

public final class DefaultCorruptionHandler extends m_2 implements H2.e_2 {
    /**
     * Arity 2 is passed to the superclass, matching the two arguments of k.
     */
    public static final DefaultCorruptionHandler INSTANCE = new DefaultCorruptionHandler(2);

    public DefaultCorruptionHandler(int arity) {
        super(arity);
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        z_2 path = (z_2) obj;
        n_2 ignored = (n_2) obj2;
        l_2.f(path, "path");
        l_2.f(ignored, "<anonymous parameter 1>");
        z_2 normalized = v1.c_2.i(path.d.p(), true);
        String normalizedPath = normalized.d.p();
        return new W_2(normalizedPath);
    }
}
