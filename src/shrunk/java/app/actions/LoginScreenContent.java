/*
 * Two-argument callback that redraws the login form. Whatever kind holds, each call passes the
 * stored loading flag, LoginConfig and three callbacks to LoginScreen.LoginForm, together with the
 * composer from the first argument. The second argument is only unboxed, so a null there throws
 * before anything is drawn.
 */
package app.actions;

import J.p_2;

import app.login.LoginConfig;

import u2.x_2;

public final class LoginScreenContent implements H2.e_2 {

    @Override
    public final Object k(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    p_2 $composer = (p_2) obj;
                    ((Integer) obj2).intValue();
                    // flags is OR-ed with 1 before it goes to J.d_2.V, so bit 0 is always set. For
                    // example, 6 becomes 7 and 7 stays 7.
                    LoginScreen.LoginForm(this.loading, this.uiState, this.onEvent, this.onRegion, this.onLogin, $composer, J.d_2.V(this.flags | 1));
                    return x_2.a;
                }
            case 1:
                {
                    p_2 $composer = (p_2) obj;
                    ((Integer) obj2).intValue();
                    LoginScreen.LoginForm(this.loading, this.uiState, this.onEvent, this.onRegion, this.onLogin, $composer, J.d_2.V(this.flags | 1));
                    return x_2.a;
                }
            default:
                {
                    p_2 $composer = (p_2) obj;
                    ((Integer) obj2).intValue();
                    LoginScreen.LoginForm(this.loading, this.uiState, this.onEvent, this.onRegion, this.onLogin, $composer, J.d_2.V(this.flags | 1));
                    return x_2.a;
                }
        }
    }

    /**
     * Picks a branch, but all three make the same call, so the result never depends on it.
     */
    public final int kind;

    public final boolean loading;

    public final LoginConfig uiState;

    public final H2.e_2 onEvent;

    public final H2.c_2 onRegion;

    public final H2.a_2 onLogin;

    /**
     * Stored as given; it is used only after being OR-ed with 1.
     */
    public final int flags;

    public LoginScreenContent(boolean loading, LoginConfig uiState, H2.e_2 onEvent, H2.c_2 onRegion, H2.a_2 onLogin, int flags, int kind) {
        this.kind = kind;
        this.loading = loading;
        this.uiState = uiState;
        this.onEvent = onEvent;
        this.onRegion = onRegion;
        this.onLogin = onLogin;
        this.flags = flags;
    }
}
