/*
 * Supplies the fixed text for three UI slots: the empty-library hint, a Details button label and
 * an Open button label. The kind field, set once by the three shared constants, chooses which text
 * j draws. Each branch first checks its receiver with I2.l_2.f, then either calls composer.L() or
 * draws the text through t1_2.b.
 */
package app.tracking.ui;

import G.A1_2;
import G.t1_2;
import G.z1_2;

import J.p_2;

import s.N_2;

import u2.x_2;

public final class LabelContent implements H2.f {
    public static final LabelContent EMPTY_STATE = new LabelContent(0);
    public static final LabelContent DETAILS_BUTTON = new LabelContent(1);
    public static final LabelContent OPEN_BUTTON = new LabelContent(2);
    public final int kind;

    public LabelContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object j(Object receiver, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                t.c_2 itemScope = (t.c_2) receiver;
                p_2 composer = (p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                I2.l_2.f(itemScope, "$this$item");
                // When changed masked with 17 equals 16 and composer.x() returns true,
                // composer.L() is called instead of drawing. For example, changed = 16 takes that
                // path, while changed = 0 or 17 draws the text.
                if ((changed & 17) == 16 && composer.x()) {
                    composer.L();
                } else {
                    // Only this text takes a style argument, read from composer.k(A1_2.a); the
                    // button labels pass null there and a different final flag value.
                    t1_2.b("Nothing tracked yet. Search for a show, open it, and mark episodes watched.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((z1_2) composer.k(A1_2.a)).k, composer, 6, 0, 65534);
                }
                return x_2.a;
            }
            case 1: {
                N_2 rowScope = (N_2) receiver;
                p_2 composer = (p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                I2.l_2.f(rowScope, "$this$TextButton");
                if ((changed & 17) == 16 && composer.x()) {
                    composer.L();
                } else {
                    t1_2.b("Details", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return x_2.a;
            }
            // Any kind other than 0 and 1 draws "Open", which is where OPEN_BUTTON (kind 2) lands.
            default: {
                N_2 rowScope = (N_2) receiver;
                p_2 composer = (p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                I2.l_2.f(rowScope, "$this$TextButton");
                if ((changed & 17) == 16 && composer.x()) {
                    composer.L();
                } else {
                    t1_2.b("Open", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return x_2.a;
            }
        }
    }
}
