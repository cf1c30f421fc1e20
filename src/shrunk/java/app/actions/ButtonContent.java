/*
 * Shared three-argument content lambdas that pass a fixed button label to t1_2.b. Kind 0 gives
 * "Clear catalog cache", 1 "Log out", 2 "Log in (browser)", and any other kind "Log in". Each call
 * receives a row scope, a composer and an integer mask, and by a test on the mask either calls L()
 * on the composer or passes the label on. The instances hold only kind, so the four constants can
 * be shared across every call.
 */
package app.actions;

import G.t1_2;

import I2.l_2;

import J.p_2;

import s.N_2;

import u2.x_2;

public final class ButtonContent implements H2.f {
    /**
     * Kind 0 constant, used by LoginComposables for the clear-cache button.
     */
    public static final ButtonContent INSTANCE = new ButtonContent(0);
    public static final ButtonContent LOG_OUT = new ButtonContent(1);
    public static final ButtonContent LOG_IN_BROWSER = new ButtonContent(2);
    public static final ButtonContent LOG_IN = new ButtonContent(3);
    /**
     * Selects the label. Values 0 to 2 each have their own branch, and all others fall to "Log
     * in".
     */
    public final int kind;

    public ButtonContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object j(Object obj, Object obj2, Object obj3) {
        switch (kind) {
            case 0:
                {
                    N_2 rowScope = (N_2) obj;
                    p_2 $composer = (p_2) obj2;
                    // Unboxed mask; a null third argument throws here.
                    int $changed = ((Number) obj3).intValue();
                    l_2.f(rowScope, "$this$OutlinedButton");
                    // Calls L() only when bits 0 and 4 of $changed read exactly 16 and
                    // $composer.x() returns true. For example, 16 gives 16 and may skip, while 17
                    // gives 17 and 0 gives 0, so both of those pass the label on.
                    if (($changed & 17) == 16 && $composer.x()) {
                        $composer.L();
                    } else {
                        // Only the label differs between branches; every other argument is the
                        // same in all four.
                        t1_2.b("Clear catalog cache", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131070);
                    }
                    return x_2.a;
                }
            case 1:
                {
                    N_2 rowScope = (N_2) obj;
                    p_2 $composer = (p_2) obj2;
                    int $changed = ((Number) obj3).intValue();
                    // Same skip test as kind 0; only the label and the string passed with rowScope
                    // differ.
                    l_2.f(rowScope, "$this$TextButton");
                    if (($changed & 17) == 16 && $composer.x()) {
                        $composer.L();
                    } else {
                        t1_2.b("Log out", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131070);
                    }
                    return x_2.a;
                }
            case 2:
                {
                    N_2 rowScope = (N_2) obj;
                    p_2 $composer = (p_2) obj2;
                    int $changed = ((Number) obj3).intValue();
                    l_2.f(rowScope, "$this$Button");
                    if (($changed & 17) == 16 && $composer.x()) {
                        $composer.L();
                    } else {
                        t1_2.b("Log in (browser)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131070);
                    }
                    return x_2.a;
                }
            // Reached for kind 3 and for any value outside 0 to 2.
            default:
                {
                    N_2 rowScope = (N_2) obj;
                    p_2 $composer = (p_2) obj2;
                    int $changed = ((Number) obj3).intValue();
                    l_2.f(rowScope, "$this$Button");
                    if (($changed & 17) == 16 && $composer.x()) {
                        $composer.L();
                    } else {
                        t1_2.b("Log in", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131070);
                    }
                    return x_2.a;
                }
        }
    }
}
