/*
 * Supplies the icon slot or the label slot of one navigation item for an EpisodeProgress tab, as a
 * two-argument function that takes a composer and a change mask and always returns Unit.
 */
package app.ui;

import G.Q_2;
import G.t1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

// kind 0 draws the tab's icon, any other kind its label.
public final class ItemContent implements Function2 {
    public final int kind;
    public final EpisodeProgress tab;

    public ItemContent(EpisodeProgress tab, int n) {
        this.kind = n;
        this.tab = tab;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        switch (this.kind) {
            case 0: {
                J.p_2 composer = (J.p_2) composerArg;
                // When the low two bits of changed are exactly 2 (changed 2 or 6, say) and
                // composer.x() returns true, only composer.L() runs and nothing is emitted; the
                // label branch uses the same test.
                if ((((Number) changed).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    Q_2.a(this.tab.icon, null, null, 0L, composer, 48);
                }
                break;
            }
            default: {
                J.p_2 composer = (J.p_2) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    // The label text is labelRes resolved through l0.c_2.u with the current
                    // composer.
                    t1_2.b(l0.c_2.u(this.tab.labelRes, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
