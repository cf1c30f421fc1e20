/*
 * Re-invokes one stored composable with its saved argument. Kind 0 calls LibraryScreen, kind 1
 * calls SearchScreen, and any other kind calls SectionHeader with content as a String. The changed
 * argument passed to k is read but not used. Instead, the flags come from the stored $changed with
 * its lowest bit set, passed through J.d_2.V.
 */
package app.tracking.ui;

import J.p_2;

import app.screens.LibraryScreenKt;
import app.screens.SearchScreenKt;
import app.ui.components.TitleComponentsKt;

import u2.x_2;

public final class RecomposeAdapter implements H2.e_2 {
    /**
     * Its type follows kind: an H2.c_2 for kinds 0 and 1, a String otherwise.
     */
    public final Object content;
    public final int $changed;
    public final int kind;

    public RecomposeAdapter(Object content, int changed, int kind) {
        this.kind = kind;
        this.content = content;
        this.$changed = changed;
    }

    @Override
    public final Object k(Object composerArg, Object changedArg) {
        int kind = this.kind;
        p_2 composer = (p_2) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0: {
                int flags = J.d_2.V(this.$changed | 1);
                LibraryScreenKt.LibraryScreen((H2.c_2) this.content, composer, flags);
                return x_2.a;
            }
            case 1: {
                int flags = J.d_2.V(this.$changed | 1);
                SearchScreenKt.SearchScreen((H2.c_2) this.content, composer, flags);
                return x_2.a;
            }
            default: {
                int flags = J.d_2.V(this.$changed | 1);
                TitleComponentsKt.SectionHeader((String) this.content, composer, flags);
                return x_2.a;
            }
        }
    }
}
