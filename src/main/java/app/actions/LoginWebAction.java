/*
 * No-argument action whose kind decides how target, firstArg and secondArg are used. Kind 0 passes
 * the current values of two string states to a two-argument callback. Kind 1 starts
 * WebLoginActivity with the URLs and cookie name from a LoginConfig. Kind 2 reports a chosen
 * region and then hides its picker. Any other kind launches ClearCacheTask on a coroutine scope.
 * Each field is cast only inside its branch, so a mismatched construction fails only when invoke
 * runs.
 */
package app.actions;

import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import app.login.LoginConfig;
import container.AppContainer;

import it.ixtaria.multistream.WebLoginActivity;
import it.ixtaria.multistream.core.model.Region;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class LoginWebAction implements Function0 {

    @Override
    public final Object invoke() {
        // Copied to locals once, so every branch casts the same three references.
        Object target = this.target;
        Object secondArg = this.secondArg;
        Object firstArg = this.firstArg;
        Object unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                {
                    // Values are read at call time, and firstArg's value goes first and
                    // secondArg's second.
                    String value = (String) ((MutableState) firstArg).getValue();
                    String value1 = (String) ((MutableState) secondArg).getValue();
                    ((H2.e_2) target).k(value, value1);
                    return unit;
                }
            case 1:
                {
                    LoginConfig loginConfig = (LoginConfig) secondArg;
                    String loginUrl = loginConfig.loginUrl;
                    Context context = (Context) firstArg;
                    // A null context throws before the intent is built.
                    Intrinsics.checkNotNullParameter(context, "context");
                    String cookieUrl = loginConfig.cookieUrl;
                    String successCookie = loginConfig.successCookie;
                    Intent intent = new Intent(context, WebLoginActivity.class).putExtra("login_url", loginUrl)
                            .putExtra("cookie_url", cookieUrl).putExtra("success_cookie", successCookie);
                    // The intent is only passed to the launcher; any result goes to the callback
                    // that was registered with it.
                    Intrinsics.checkNotNullExpressionValue(intent, "putExtra(...)");
                    ((ActivityResultLauncher) target).launch(intent);
                    return unit;
                }
            // The region callback runs before the state is set to false, so the callee still sees
            // the old state value.
            case 2:
                {
                    ((H2.c_2) target).n((Region) secondArg);
                    ((MutableState) firstArg).setValue(Boolean.FALSE);
                    return unit;
                }
            default:
                {
                    // The task gets null as its third argument and goes straight to launch on the
                    // scope in target; invoke does not wait for it.
                    ClearCacheTask task = new ClearCacheTask((AppContainer) firstArg, (Context) secondArg, null);
                    BuildersKt.launch((CoroutineScope) target, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
                    return unit;
                }
        }
    }

    /**
     * 0 reads two states, 1 starts web login, 2 reports a region, and any other value clears the
     * cache.
     */
    public final int kind;

    public final Object target;

    public final Object secondArg;

    public final Object firstArg;

    /**
     * Always sets kind 2: onRegion receives region, and visibleState is set to false on invoke.
     */
    public LoginWebAction(H2.c_2 onRegion, Region region, MutableState visibleState) {
        this.kind = 2;
        this.target = onRegion;
        this.secondArg = region;
        this.firstArg = visibleState;
    }

    /**
     * Parameter order differs from field declaration order, with firstArg taken before secondArg.
     */
    public LoginWebAction(Object target, Object firstArg, Object secondArg, int kind) {
        this.kind = kind;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }
}
