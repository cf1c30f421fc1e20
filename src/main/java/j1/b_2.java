package j1;

import A.F_2;

import T2.w_2;

public final class b_2 {
    public volatile F_2 d;
    public final H2.c_2 a;
    public final w_2 b;
    // guards creation of the instance held in d
    public final Object c;

    public b_2(H2.c_2 function, w_2 store) {
        this.a = function;
        b = store;
        c = new Object();
    }
}
