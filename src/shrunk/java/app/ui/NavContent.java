/*
 * Supplies content for two row scopes chosen by kind; source and items change type with kind, so
 * kind 0 needs a navigation controller and a list of EpisodeProgress, while other kinds need a
 * nullable ProviderInfo and an Availability. Mismatched arguments fail at the casts with
 * ClassCastException.
 */
package app.ui;

import G.B0_2;
import G.t1_2;

import it.ixtaria.multistream.core.model.Availability;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import providers.ProviderInfo;

import s.N_2;

import t1.D;
import t1.x_2;

// kind 0 fills the navigation bar with one item per tab, any other kind draws a play button's label.
public final class NavContent implements Function3 {
    public final int kind;
    public final Object source;
    public final Object items;

    public NavContent(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.source = obj;
        this.items = obj2;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                N_2 rowScope = (N_2) scope;
                J.p_2 composer = (J.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$NavigationBar");
                // Only when bits 2 and 4 of changed are both clear is the row scope checked:
                // composer.f(rowScope) true adds 4, false adds 2, so changed 0 with f true gives
                // dirty 4.
                int dirty = (changed & 6) == 0 ? changed | (composer.f(rowScope) ? 4 : 2) : changed;
                // Mask 0x13 equals 18 only with bits 16 and 2 set and bit 1 clear; dirty 4 fails
                // this, so the items are drawn.
                if ((dirty & 0x13) == 18 && composer.x()) {
                    composer.L();
                } else {
                    D navController = (D) this.source;
                    t1.k_2 entry = (t1.k_2) J.d_2.u(navController.D, null, null, composer, 48, 2).getValue();
                    x_2 destination;
                    String route;
                    // With no back-stack entry or no destination, route stays null and a tab is
                    // selected only if its own route is null.
                    if (entry != null && (destination = entry.e) != null) {
                        route = destination.j;
                    } else {
                        route = null;
                    }
                    for (EpisodeProgress tab : (List<EpisodeProgress>) this.items) {
                        boolean selected = Intrinsics.areEqual(route, tab.route);
                        // The click action per tab is rebuilt only when navController or tab
                        // reports a change or composer.G() returns J.l_2.a, so an unchanged tab
                        // keeps its ClickAction across passes.
                        composer.Q(890695579);
                        boolean inputsChanged = composer.h(navController) | composer.f(tab);
                        Object remembered = composer.G();
                        if (inputsChanged || remembered == J.l_2.a) {
                            remembered = new ClickAction(0, navController, tab);
                            composer.a0(remembered);
                        }
                        Function0 onClick = (Function0) remembered;
                        composer.p(false);
                        // Only the row-scope bits (dirty & 0xe) are forwarded, merged with the
                        // fixed flags 0x180c00; dirty 4 passes 0x180c04.
                        B0_2.b(rowScope, selected, onClick, R.f.b(504505027, new ItemContent(tab, 0), composer), null, false,
                                R.f.b(-276836256, new ItemContent(tab, 1), composer), false, null, null, composer, dirty & 0xe | 0x180c00);
                    }
                }
                break;
            }
            default: {
                N_2 rowScope = (N_2) scope;
                J.p_2 composer = (J.p_2) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(rowScope, "$this$Button");
                if ((changed & 0x11) == 16 && composer.x()) {
                    composer.L();
                } else {
                    ProviderInfo info = (ProviderInfo) this.source;
                    String name;
                    // With no ProviderInfo, or one whose label is null, the name falls back to the
                    // enum constant name of the Availability's provider.
                    if (info == null || (name = info.getLabel()) == null) {
                        name = ((Availability) this.items).provider.name();
                    }
                    t1_2.b("Play on " + name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
