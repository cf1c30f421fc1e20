/*
 * Draws one item of a lazy list or of an animated transition, depending on kind. Kind 0 shows a
 * LibraryEntry row with two remembered ActionRunner callbacks. Kind 1 shows a ProviderRow inside a
 * G.X0_2.c container. Other kinds resolve a t1.k_2 entry and draw it through l0.g_2.c. The three
 * fields change meaning per kind, so each branch casts them to the types it needs.
 */
package app.tracking.ui;

import I2.m_2;

import J.X0_2;
import J.X_2;
import J.d0_2;
import J.p_2;

import app.actions.ProviderRow;
import app.actions.ProvidersViewModel;
import app.multistream.library.LibraryEntry;
import app.screens.LibraryScreenKt;

import java.util.List;
import java.util.ListIterator;

import u2.x_2;

public final class TitleListContent extends m_2 implements H2.g_2 {
    public final Object openAction;
    public final Object items;
    public final Object viewModel;
    public final int kind;

    /**
     * Kind 0 layout: openReference goes into openAction and onOpenTitle into viewModel, so the
     * field names do not describe these roles.
     */
    public TitleListContent(List items, H2.c_2 openReference, H2.c_2 onOpenTitle) {
        super(4);
        this.kind = 0;
        this.items = items;
        this.openAction = (I2.j_2) openReference;
        this.viewModel = onOpenTitle;
    }

    public TitleListContent(Object items, Object openAction, X0_2 viewModel, int kind) {
        super(4);
        this.kind = kind;
        this.items = items;
        this.openAction = openAction;
        this.viewModel = viewModel;
    }

    @Override
    public final Object f(Object scopeArg, Object valueArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                t.c_2 itemScope = (t.c_2) scopeArg;
                int index = ((Number) valueArg).intValue();
                p_2 composer = (p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty;
                // Builds dirty from changed: when the masked bits are clear, composer.f(itemScope)
                // adds 4 or 2, and composer.d(index) adds 32 or 16. Example: changed = 128 with
                // both calls false gives 128 | 2 | 16 = 146, which meets the skip test below.
                // Changed = 0 with both calls true gives 36, and the row is drawn.
                if ((changed & 6) == 0) {
                    dirty = (composer.f(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 48) == 0) {
                    dirty |= composer.d(index) ? 32 : 16;
                }
                // The row is skipped through composer.L() only when dirty masked with 147 is
                // exactly 146 and composer.x() returns true.
                if ((dirty & 147) == 146 && composer.x()) {
                    composer.L();
                    return x_2.a;
                }
                LibraryEntry libraryEntry = (LibraryEntry) ((List) this.items).get(index);
                // The three composer.Q calls in this branch are matched by three composer.p(false)
                // calls, and the first Q is closed last, after LibraryEntryRow.
                composer.Q(-1458203865);
                composer.Q(-1709606020);
                I2.j_2 openReference = (I2.j_2) this.openAction;
                boolean openChanged = composer.f(openReference) | composer.h(libraryEntry);
                Object remembered = composer.G();
                X_2 empty = J.l_2.a;
                // A new ActionRunner is stored with composer.a0 when the callback reference or the
                // entry reports a change, or when composer.G() returns the J.l_2.a marker;
                // otherwise the stored runner is reused.
                if (openChanged || remembered == empty) {
                    remembered = new ActionRunner((H2.c_2) openReference, libraryEntry);
                    composer.a0(remembered);
                }
                H2.a_2 onOpen = (H2.a_2) remembered;
                composer.p(false);
                composer.Q(-1709605054);
                H2.c_2 onOpenTitle = (H2.c_2) this.viewModel;
                boolean titleChanged = composer.f(onOpenTitle) | composer.h(libraryEntry);
                Object rememberedTitle = composer.G();
                if (titleChanged || rememberedTitle == empty) {
                    // Kind 1 runner: invoking it passes entry.key, not the entry itself, to
                    // onOpenTitle.
                    rememberedTitle = new ActionRunner(1, onOpenTitle, libraryEntry);
                    composer.a0(rememberedTitle);
                }
                H2.a_2 onTitle = (H2.a_2) rememberedTitle;
                composer.p(false);
                LibraryScreenKt.LibraryEntryRow(libraryEntry, onOpen, onTitle, composer, 0);
                composer.p(false);
                return x_2.a;
            }
            case 1: {
                t.c_2 itemScope = (t.c_2) scopeArg;
                int index = ((Number) valueArg).intValue();
                p_2 composer = (p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = (composer.f(itemScope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 48) == 0) {
                    dirty |= composer.d(index) ? 32 : 16;
                }
                if ((dirty & 147) == 146 && composer.x()) {
                    composer.L();
                    return x_2.a;
                }
                // For kind 1, openAction holds the ProvidersViewModel and viewModel holds a d0_2;
                // both go with the row into a ComposableContentFactory of kind 2.
                ProviderRow providerRow = (ProviderRow) ((List) this.items).get(index);
                composer.Q(-1829222107);
                G.X0_2.c(androidx.compose.foundation.layout.c_2.a, null, null, null, R.f.b(-1576317268, new ComposableContentFactory(providerRow, (ProvidersViewModel) this.openAction, (d0_2) this.viewModel, 2), composer), composer, 24582);
                composer.p(false);
                return x_2.a;
            }
            default: {
                m.h_2 transitionScope = (m.h_2) scopeArg;
                t1.k_2 entry = (t1.k_2) valueArg;
                p_2 composer = (p_2) composerArg;
                ((Number) changedArg).intValue();
                // When the Boolean in openAction is false, entry is replaced by its last match in
                // the list from viewModel; when it is true, entry is drawn as given.
                if (!(Boolean) ((d0_2) this.openAction).getValue()) {
                    List entries = (List) ((X0_2) this.viewModel).getValue();
                    ListIterator listIterator = entries.listIterator(entries.size());
                    t1.k_2 match = null;
                    // last entry in the list that equals the requested one
                    while (listIterator.hasPrevious()) {
                        Object previous = listIterator.previous();
                        if (I2.l_2.a(entry, (t1.k_2) previous)) {
                            match = (t1.k_2) previous;
                            break;
                        }
                    }
                    // Example: with a list [x, y, z] where only z matches, entry becomes z; with
                    // no match it becomes null and nothing is drawn.
                    entry = match;
                }
                if (entry != null) {
                    R.a_2 content = R.f.b(-1263531443, new G.l_2(12, entry, transitionScope), composer);
                    l0.g_2.c(entry, (S.i_2) this.items, content, composer, 384);
                }
                return x_2.a;
            }
        }
    }
}
