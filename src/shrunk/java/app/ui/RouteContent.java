/*
 * Supplies the content of three navigation destinations chosen by kind: 0 shows BrowseScreen, 1
 * shows SearchScreen, and any other kind decodes a TitleKey from the entry's arguments and shows
 * TitleScreen. Each branch caches a callback bound to the navigation controller in owner, so a
 * screen keeps one callback instance until owner changes. Browse and search receive a
 * ShowDetailsAction built with 2 and 3, and the title screen receives a BackAction as its back
 * handler.
 */
package app.ui;

import android.os.BaseBundle;
import android.util.Base64;

import it.ixtaria.multistream.core.model.TitleKey;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import nav.BackAction;

import screens.Screens;
import screens.SearchScreens;

import t1.D;

// Content of a navigation destination; kind selects the screen.
public final class RouteContent implements Function4 {
    /**
     * Navigation controller captured by every cached callback; composer.h(owner) decides whether a
     * cached callback must be rebuilt.
     */
    public final D owner;
    public final int kind;

    public RouteContent(D navController, int n) {
        this.kind = n;
        this.owner = navController;
    }

    @Override
    public final Object invoke(Object scope, Object entryArg, Object composerArg, Object changed) {
        switch (this.kind) {
            case 0: {
                m.h_2 contentScope = (m.h_2) scope;
                t1.k_2 entry = (t1.k_2) entryArg;
                J.p_2 composer = (J.p_2) composerArg;
                ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter(contentScope, "$this$composable");
                Intrinsics.checkNotNullParameter(entry, "it");
                composer.Q(1084295619);
                boolean ownerChanged = composer.h(this.owner);
                Object remembered = composer.G();
                // A new callback is stored with composer.a0 only if owner changed or composer.G()
                // returned J.l_2.a; otherwise the stored instance is reused.
                if (ownerChanged || remembered == J.l_2.a) {
                    remembered = new ShowDetailsAction(this.owner, 2);
                    composer.a0(remembered);
                }
                composer.p(false);
                Screens.BrowseScreen((Function1) remembered, composer, 0);
                break;
            }
            case 1: {
                m.h_2 contentScope = (m.h_2) scope;
                t1.k_2 entry = (t1.k_2) entryArg;
                J.p_2 composer = (J.p_2) composerArg;
                ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter(contentScope, "$this$composable");
                Intrinsics.checkNotNullParameter(entry, "it");
                composer.Q(1084300835);
                boolean ownerChanged = composer.h(this.owner);
                Object remembered = composer.G();
                // Same caching as the browse branch, but the ShowDetailsAction is built with 3
                // instead of 2.
                if (ownerChanged || remembered == J.l_2.a) {
                    remembered = new ShowDetailsAction(this.owner, 3);
                    composer.a0(remembered);
                }
                composer.p(false);
                SearchScreens.SearchScreen((Function1) remembered, composer, 0);
                break;
            }
            default: {
                m.h_2 contentScope = (m.h_2) scope;
                t1.k_2 entry = (t1.k_2) entryArg;
                J.p_2 composer = (J.p_2) composerArg;
                ((Number) changed).intValue();
                Intrinsics.checkNotNullParameter(contentScope, "$this$composable");
                Intrinsics.checkNotNullParameter(entry, "backStackEntry");
                BaseBundle bundle = entry.g();
                String string;
                // A missing arguments bundle or a missing "key" entry gives null, which the next
                // line turns into empty text so decoding never receives null.
                if (bundle != null) {
                    string = bundle.getString("key");
                } else {
                    string = null;
                }
                String encoded = string == null ? "" : string;
                TitleKey.Companion companion = TitleKey.Companion;
                // The key arrives as URL-safe Base64 ('-' and '_' in place of '+' and '/') of its
                // UTF-8 text; Base64.decode throws IllegalArgumentException when the text is not
                // valid Base64.
                byte[] decode = Base64.decode(encoded, Base64.URL_SAFE);
                Intrinsics.checkNotNullExpressionValue(decode, "decode(...)");
                // Decoding and parsing run on every pass of this content, ahead of the callback
                // cache.
                TitleKey key = companion.parse(new String(decode, Charsets.UTF_8));
                composer.Q(1084315913);
                boolean ownerChanged = composer.h(this.owner);
                Object remembered = composer.G();
                if (ownerChanged || remembered == J.l_2.a) {
                    // The BackAction is built with 2 and cached like the other callbacks, so
                    // TitleScreen keeps one back handler while owner is unchanged.
                    remembered = new BackAction(this.owner, 2);
                    composer.a0(remembered);
                }
                Function0 onBack = (Function0) remembered;
                composer.p(false);
                Screens.TitleScreen(key, onBack, composer, 0);
            }
        }
        return Unit.INSTANCE;
    }
}
