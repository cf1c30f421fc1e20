package j1;

import A.F_2;

import kotlinx.coroutines.CoroutineScope;

public final class b_2 {
    public volatile F_2 d;
    public final H2.c_2 a;
    public final CoroutineScope b;
    // guards creation of the instance held in d
    public final Object c;

    public b_2(H2.c_2 function, CoroutineScope store) {
        this.a = function;
        b = store;
        c = new Object();
    }
}
