package I2;

import kotlin.jvm.internal.Lambda;

/** The shrunk name of kotlin.jvm.internal.Lambda. */
public abstract class m_2 extends Lambda {
    public m_2(int arity) {
        super(arity);
    }
}
