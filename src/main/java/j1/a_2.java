package j1;

import I2.l_2;
import I2.m_2;

import android.content.Context;

import v2.t_2;

public final class a_2 extends m_2 implements H2.c_2 {
    public static final a_2 e = new a_2(1);

    @Override
    public final Object n(Object obj) {
        Context ctx = (Context) obj;
        l_2.f(ctx, "");
        return t_2.d;
    }

    public a_2(int arity) {
        super(arity);
    }
}
