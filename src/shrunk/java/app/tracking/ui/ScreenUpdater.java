/*
 * Re-invokes one of three row or card composables with the arguments saved at construction. Kind 0
 * calls LibraryEntryRow, kind 1 calls RegionSection, and any other kind calls TitleCard; the
 * second constructor fixes kind at 2. In every branch the flags are the stored $changed with its
 * lowest bit set, passed through J.d_2.V.
 */
package app.tracking.ui;

import J.p_2;

import V.q_2;

import app.actions.ProvidersScreenKt;
import app.multistream.library.LibraryEntry;
import app.screens.LibraryScreenKt;
import app.ui.components.TitleComponentsKt;

import it.ixtaria.multistream.core.model.Region;
import it.ixtaria.multistream.core.model.Title;

import java.util.List;

import u2.x_2;

public final class ScreenUpdater implements H2.e_2 {
    /**
     * Holds a LibraryEntry, a Region or a Title, depending on kind.
     */
    public final Object title;
    /**
     * An H2.a_2 callback for kinds 0 and 2, and the region's List for kind 1.
     */
    public final Object onAction;
    public final Object onSelect;
    public final int $changed;
    public final int kind;

    public ScreenUpdater(Object title, Object onAction, u2.e_2 onSelect, int changed, int kind) {
        this.kind = kind;
        this.title = title;
        this.onAction = onAction;
        this.onSelect = onSelect;
        this.$changed = changed;
    }

    public ScreenUpdater(Title title, q_2 onSelect, H2.a_2 onAction, int changed) {
        this.kind = 2;
        this.title = title;
        this.onSelect = onSelect;
        this.onAction = onAction;
        this.$changed = changed;
    }

    @Override
    public final Object k(Object composerArg, Object changedArg) {
        p_2 composer = (p_2) composerArg;
        Integer changed = (Integer) changedArg;
        switch (this.kind) {
            case 0: {
                changed.intValue();
                int flags = J.d_2.V(this.$changed | 1);
                // Argument order differs from the TitleCard call: here onAction goes before
                // onSelect.
                LibraryScreenKt.LibraryEntryRow((LibraryEntry) this.title, (H2.a_2) this.onAction, (H2.a_2) this.onSelect, composer, flags);
                return x_2.a;
            }
            case 1: {
                changed.intValue();
                int flags = J.d_2.V(this.$changed | 1);
                ProvidersScreenKt.RegionSection((Region) this.title, (List) this.onAction, (H2.c_2) this.onSelect, composer, flags);
                return x_2.a;
            }
            default: {
                changed.getClass();
                int flags = J.d_2.V(this.$changed | 1);
                TitleComponentsKt.TitleCard((Title) this.title, (q_2) this.onSelect, (H2.a_2) this.onAction, composer, flags);
                return x_2.a;
            }
        }
    }
}
