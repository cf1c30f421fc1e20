package app.actions;

import I2.l_2;

import J.d0_2;

import T2.y_2;

import android.content.Context;
import android.content.Intent;

import app.login.LoginConfig;
import app.provider.RoomStatementPool;

import it.ixtaria.multistream.WebLoginActivity;
import it.ixtaria.multistream.core.model.Region;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import u2.x_2;

/**
 * Four click actions live in one class. kind chooses the branch and what target, firstArg and
 * secondArg must be. They are cast without checks, so a wrong pairing throws ClassCastException.
 */
public final class LoginWebAction implements H2.a_2 {

    @Override
    public final Object b() {
        x_2 launched = null;
        Object target = this.target;
        Object secondArg = this.secondArg;
        Object firstArg = this.firstArg;
        x_2 unit = x_2.a;
        switch (this.kind) {
            case 0:
                {
                    // Kind 0 passes the two state values to target in firstArg-then-secondArg
                    // order.
                    String value = (String) ((d0_2) firstArg).getValue();
                    String value1 = (String) ((d0_2) secondArg).getValue();
                    ((H2.e_2) target).k(value, value1);
                    return unit;
                }
            case 1:
                {
                    int initMarker = WebLoginActivity.initMarker;
                    LoginConfig loginConfig = (LoginConfig) secondArg;
                    String loginUrl = loginConfig.loginUrl;
                    Context context = (Context) firstArg;
                    l_2.f(context, "context");
                    String cookieUrl = loginConfig.cookieUrl;
                    String successCookie = loginConfig.successCookie;
                    // All three extras come from LoginConfig. Here secondArg must be the
                    // LoginConfig and firstArg the Context.
                    Intent intent = new Intent(context, WebLoginActivity.class).putExtra("login_url", loginUrl)
                            .putExtra("cookie_url", cookieUrl).putExtra("success_cookie", successCookie);
                    l_2.e(intent, "putExtra(...)");
                    e.d_2 launcher = ((c.f) target).e.a;
                    if (launcher != null) {
                        b.k_2 registry = launcher.e;
                        LinkedHashMap requestCodes = registry.b;
                        String key = launcher.f;
                        Object requestCode = requestCodes.get(key);
                        A1.i_2 contract = launcher.g;
                        // A key with no request code has not been registered, so launching is
                        // refused.
                        if (requestCode == null) {
                            throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + contract
                                    + " and input " + intent
                                    + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                        }
                        int intValue = ((Number) requestCode).intValue();
                        ArrayList launchedKeys = registry.d;
                        // The key is recorded before dispatch and removed again if dispatch
                        // throws, so a failed launch leaves no stale entry.
                        launchedKeys.add(key);
                        try {
                            registry.b(intValue, contract, intent);
                            launched = unit;
                        } catch (Exception ex) {
                            launchedKeys.remove(key);
                            throw ex;
                        }
                    }
                    // launched stays null only when launcher is null.
                    if (launched == null) {
                        throw new IllegalStateException("Launcher has not been initialized");
                    }
                    return unit;
                }
            // Kind 2 reports the region to the callback first and only then sets the visible state
            // to false.
            case 2:
                {
                    ((H2.c_2) target).n((Region) secondArg);
                    ((d0_2) firstArg).setValue(Boolean.FALSE);
                    return unit;
                }
            default:
                {
                    // Here firstArg is the pool and the Context moves to secondArg, unlike in kind
                    // 1.
                    ClearCacheTask task = new ClearCacheTask((RoomStatementPool) firstArg, (Context) secondArg, null);
                    y_2.r((Y2.c_2) target, null, null, task, 3);
                    return unit;
                }
        }
    }

    public final int kind;

    public final Object target;

    public final Object secondArg;

    public final Object firstArg;

    /**
     * Fixes kind 2. The region goes to secondArg and the state to firstArg.
     */
    public LoginWebAction(H2.c_2 onRegion, Region region, d0_2 visibleState) {
        this.kind = 2;
        this.target = onRegion;
        this.secondArg = region;
        this.firstArg = visibleState;
    }

    public LoginWebAction(Object target, Object firstArg, Object secondArg, int kind) {
        this.kind = kind;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }
}
