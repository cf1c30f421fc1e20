package I2;

import kotlin.jvm.internal.PropertyReference1Impl;

/** The shrunk name of kotlin.jvm.internal.PropertyReference1Impl, for a top-level property. */
public class q_2 extends PropertyReference1Impl implements O2.e_2 {
    public q_2(Class owner, String name, String signature) {
        super(owner, name, signature, 1);
    }
}
