/*
 * Shared two-argument content lambdas that pass a fixed label to t1_2.b: kind 0 gives "Email", and
 * any other kind gives "Password".
 */
package app.actions;

import G.t1_2;

import J.p_2;

import u2.x_2;

public final class TextFieldContent implements H2.e_2 {
    /**
     * Kind 0 constant, wrapped by LoginComposables for the email field.
     */
    public static final TextFieldContent INSTANCE = new TextFieldContent(0);
    public static final TextFieldContent PASSWORD = new TextFieldContent(1);
    public final int kind;

    public TextFieldContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object k(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                {
                    p_2 $composer = (p_2) obj;
                    // Tests only the low two bits of the mask. When they read exactly 2 and
                    // $composer.x() returns true, L() is called and no label is passed. For
                    // example, a mask of 2 may skip, while 3 or 0 always passes the label.
                    if ((((Number) obj2).intValue() & 3) == 2 && $composer.x()) {
                        $composer.L();
                    } else {
                        t1_2.b("Email", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131070);
                    }
                    return x_2.a;
                }
            default:
                {
                    p_2 $composer = (p_2) obj;
                    // Same skip test as kind 0; it serves PASSWORD and any kind other than 0.
                    if ((((Number) obj2).intValue() & 3) == 2 && $composer.x()) {
                        $composer.L();
                    } else {
                        t1_2.b("Password", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131070);
                    }
                    return x_2.a;
                }
        }
    }
}
