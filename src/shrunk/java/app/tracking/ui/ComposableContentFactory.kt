/*
 * Renders one of four composable bodies, chosen by `kind`, and reads `first`, `second` and `third`
 * as that body's inputs through unchecked casts. `invoke` ignores its first argument, takes the
 * composer from the second and an integer mask from the third, and always returns Unit. Every
 * handler starts with the same mask test and then issues its calls on the composer in a fixed
 * order. Each click callback is kept in the composer and rebuilt only when one of its inputs
 * reports a change. An input of the wrong type fails with ClassCastException at its cast.
 */
package app.tracking.ui

import android.content.Context
import app.actions.ClickAction
import app.actions.ProviderComposables
import app.actions.ProviderRow
import app.actions.ProviderRowCallback
import app.actions.ProvidersScreenSingletons
import app.actions.ProvidersViewModel
import container.AppContainer
import app.callbacks.ProviderLoginCallback
import app.multistream.library.LibraryEntry
import app.regions.RegionContent
import it.ixtaria.multistream.core.model.Region

/**
 * Composable content lambdas, selected by [kind]:
 *
 * - 0 = library entry card: title, status and next episode, two buttons
 *   ([first], [second] are their click callbacks, [third] the entry).
 * - 1 = region dropdown menu: one item per region in [first].
 * - 2 = provider card: name and switch, capabilities, optional region
 *   picker and login section.
 * - any other value = list item with a single button.
 */
class ComposableContentFactory(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int,
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Both casts happen before dispatch, so a wrong composer or a non-Number mask fails for
        // every kind, even when the handler would have returned early.
        val composer = p2 as J.p_2
        val mask = (p3 as Number).toInt()
        // Any kind outside 0..2, such as -1 or 7, falls through to the single-button body.
        when (kind) {
            0 -> handleLoginEntry(composer, mask)
            1 -> handleProviderRegionGroup(composer, mask)
            2 -> handleScraperLoginForm(composer, mask)
            else -> handleClearCache(composer, mask)
        }
        return Unit
    }

    /**
     * The early return runs only when bit 0x10 of the mask is set, bit 0x01 is clear and
     * `composer.x()` returns true. For example, mask 16 gives 16 and 0x11 = 16, so x() is asked.
     * Mask 17 gives 17, so the card is always emitted.
     */
    @Suppress("UNCHECKED_CAST")
    private fun handleLoginEntry(composer: J.p_2, mask: Int) {
        // Skip when the composer reports nothing changed
        if ((mask and 0x11) == 16 && composer.x()) {
            composer.L()
            return
        }
        val rowModifier = androidx.compose.foundation.layout.b_2.e(androidx.compose.foundation.layout.c_2.a, 12f)
        val verticalAlignment = V.b_2.n
        val rowPolicy = s.L_2.a(s.j_2.d, verticalAlignment, composer, 54)
        // The key hash and locals are read before `U()`. The same run of calls, from `P` through
        // the final `J.d_2.R`, repeats for the column below and twice in the provider card.
        val rowKeyHash = composer.P
        val rowLocals = composer.m()
        val rowMaterialized = V.a_2.d(composer, rowModifier)
        val nodeFactory = t0.k_2.b
        composer.U()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.d0()
        }
        val setPolicy = t0.k_2.f
        J.d_2.R(setPolicy, composer, rowPolicy)
        val setLocals = t0.k_2.e
        J.d_2.R(setLocals, composer, rowLocals)
        val setKeyHash = t0.k_2.g
        // The key hash is passed to `B.j_2.r` only when `O` is true or the stored value from `G()`
        // differs from the hash read earlier. An unchanged hash skips the call.
        if (composer.O || composer.G() != rowKeyHash) {
            B.j_2.r(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        val setModifier = t0.k_2.d
        J.d_2.R(setModifier, composer, rowMaterialized)

        val columnModifier = s.N_2.a(s.N_2.a, V.n_2.a)
        val columnPolicy = s.q_2.a(s.j_2.b, composer, 0)
        val columnKeyHash = composer.P
        val columnLocals = composer.m()
        val columnMaterialized = V.a_2.d(composer, columnModifier)
        composer.U()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.d0()
        }
        J.d_2.R(setPolicy, composer, columnPolicy)
        J.d_2.R(setLocals, composer, columnLocals)
        if (composer.O || composer.G() != columnKeyHash) {
            B.j_2.r(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        J.d_2.R(setModifier, composer, columnMaterialized)

        // `third` must be a LibraryEntry here, while `first` and `second` are the two button
        // callbacks.
        val entry = third as LibraryEntry
        val title = entry.title
        val typography = G.A1_2.a
        G.t1_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            (composer.k(typography) as G.z1_2).i, composer, 0, 0, 65534)
        // Status name with a capital first letter, then the next episode if known
        val subtitle = buildString {
            // Only the first character is uppercased, so a status named ON_HOLD yields "On_hold".
            // With season 2 and episode 5 the subtitle becomes "On_hold · Next S2E5".
            append(entry.status.name.lowercase().replaceFirstChar { it.uppercase() })
            val h = entry.nextSeason
            // The next-episode part is added only when both season and episode are non-null. A
            // season without an episode shows the status alone.
            if (h != null) {
                val i = entry.nextEpisode
                if (i != null) {
                    append(" · Next S" + h + "E" + i)
                }
            }
        }
        val subtitleStyle = (composer.k(typography) as G.z1_2).l
        G.t1_2.b(subtitle, null, (composer.k(G.D.a) as G.B_2).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, subtitleStyle, composer, 0, 0, 65530)
        // This `p(true)` balances the column's `U()`. The one after the buttons balances the
        // row's, so both buttons sit in the row beside the column.
        composer.p(true)
        G.X0_2.g(first as () -> Unit, null, false, null, null, null, null, null, null,
            LibraryCardSingletons.primaryButtonContent, composer, 805306368)
        G.X0_2.g(second as () -> Unit, null, false, null, null, null, null, null, null,
            LibraryCardSingletons.secondaryButtonContent, composer, 805306368)
        composer.p(true)
    }

    @Suppress("UNCHECKED_CAST")
    private fun handleProviderRegionGroup(composer: J.p_2, mask: Int) {
        if ((mask and 0x11) == 16 && composer.x()) {
            composer.L()
            return
        }
        // One dropdown item is emitted per region, in list order. An empty list emits nothing, but
        // the mask check above still runs.
        for (region in first as List<Region>) {
            val text = R.f.b(1664636390, RegionContent(region, 1), composer)
            // Each iteration brackets its callback lookup between `Q(-643361506)` and `p(false)`.
            // The lookup therefore repeats once per region.
            composer.Q(-643361506)
            val onSelect = second as (Region) -> Unit
            val invalid = composer.f(onSelect) or composer.h(region)
            var cached = composer.G()
            // A new ClickAction is stored with `a0` when the callback or region reports a change,
            // or when the stored value is the object `J.l_2.a`. Otherwise the earlier instance is
            // reused.
            if (invalid || cached === J.l_2.a) {
                cached = ClickAction(onSelect, region, third as J.d0_2)
                composer.a0(cached)
            }
            val onClick = cached as () -> Unit
            composer.p(false)
            G.e_2.b(text, onClick, null, null, null, false, null, null, null, composer, 6)
        }
    }

    /**
     * Builds a column holding a header row, a feature line, an optional region picker and an
     * optional login section. `first` must be a ProviderRow, `second` a ProvidersViewModel, and
     * `third` a J.d0_2 whose value is a Map.
     */
    @Suppress("UNCHECKED_CAST")
    private fun handleScraperLoginForm(composer: J.p_2, mask: Int) {
        if ((mask and 0x11) == 16 && composer.x()) {
            composer.L()
            return
        }
        val columnModifier = androidx.compose.foundation.layout.b_2.e(V.n_2.a, 12f)
        val columnPolicy = s.q_2.a(s.j_2.b, composer, 0)
        val columnKeyHash = composer.P
        val columnLocals = composer.m()
        val columnMaterialized = V.a_2.d(composer, columnModifier)
        val nodeFactory = t0.k_2.b
        composer.U()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.d0()
        }
        val setPolicy = t0.k_2.f
        J.d_2.R(setPolicy, composer, columnPolicy)
        val setLocals = t0.k_2.e
        J.d_2.R(setLocals, composer, columnLocals)
        val setKeyHash = t0.k_2.g
        if (composer.O || composer.G() != columnKeyHash) {
            B.j_2.r(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        val setModifier = t0.k_2.d
        J.d_2.R(setModifier, composer, columnMaterialized)

        // Header row: provider name and enable switch
        val rowModifier = androidx.compose.foundation.layout.c_2.a
        val rowPolicy = s.L_2.a(s.j_2.d, V.b_2.n, composer, 54)
        val rowKeyHash = composer.P
        val rowLocals = composer.m()
        val rowMaterialized = V.a_2.d(composer, rowModifier)
        composer.U()
        if (composer.O) {
            composer.l(nodeFactory)
        } else {
            composer.d0()
        }
        J.d_2.R(setPolicy, composer, rowPolicy)
        J.d_2.R(setLocals, composer, rowLocals)
        if (composer.O || composer.G() != rowKeyHash) {
            B.j_2.r(rowKeyHash, composer, rowKeyHash, setKeyHash)
        }
        J.d_2.R(setModifier, composer, rowMaterialized)
        val row = first as ProviderRow
        val name = row.provider.name()
        val typography = G.A1_2.a
        G.t1_2.b(name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            (composer.k(typography) as G.z1_2).h, composer, 0, 0, 65534)
        composer.Q(1434206712)
        val viewModel = second as ProvidersViewModel
        val toggleInvalid = composer.h(viewModel) or composer.h(row)
        var toggleCached = composer.G()
        if (toggleInvalid || toggleCached === J.l_2.a) {
            // The leading integer tells the callbacks apart: 0 for the switch, 1 for the region
            // picker, 2 for login change, 3 for ProviderLoginCallback and 4 for ProviderRowAction.
            // All of them take the same view model and row.
            toggleCached = ProviderRowCallback(0, viewModel, row)
            composer.a0(toggleCached)
        }
        val onToggle = toggleCached as (Boolean) -> Unit
        composer.p(false)
        androidx.compose.material3.a_2.a(row.enabled, onToggle, null, null, false, null, null, composer, 0)
        // This `p(true)` balances the header row's `U()`. The column stays open until the final
        // `p(true)` at the end of the method.
        composer.p(true)

        val provider = row.provider
        val capabilities = provider.capabilities()
        val features = buildList {
            // The first entry is always Search or "Launch only", so the line is never empty. For
            // example, no search plus deep link gives "Launch only · Deep link".
            add(if (capabilities.supportsSearch) "Search" else "Launch only")
            if (capabilities.supportsDeepLink) {
                add("Deep link")
            }
            if (capabilities.supportsLiveTv) {
                add("Live TV")
            }
            if (capabilities.supportsLogin) {
                add("Login")
            }
        }
        val featureText = features.joinToString(" · ")
        val featureStyle = (composer.k(typography) as G.z1_2).l
        G.t1_2.b(featureText, null, (composer.k(G.D.a) as G.B_2).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, featureStyle, composer, 0, 0, 65530)

        composer.Q(2027555667)
        // `capabilities()` is called again here rather than reusing the earlier value. The two
        // results agree only if the provider returns consistent capabilities.
        if (provider.capabilities().supportsRegions) {
            s.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(4f))
            val regions = provider.regions()
            // Providers without declared regions offer the fallback list
            val regionList = if (regions.isNotEmpty()) {
                regions.toList()
            } else {
                // An empty `regions()` result is replaced by the four fallback regions in this
                // fixed order. A non-empty result is copied into a list unchanged.
                listOf(Region.FALLBACK_FIRST, Region.FALLBACK_SECOND, Region.FALLBACK_THIRD, Region.FALLBACK_FOURTH)
            }
            composer.Q(2027564856)
            val regionInvalid = composer.h(viewModel) or composer.h(row)
            var regionCached = composer.G()
            if (regionInvalid || regionCached === J.l_2.a) {
                regionCached = ProviderRowCallback(1, viewModel, row)
                composer.a0(regionCached)
            }
            val onRegionSelected = regionCached as (Region) -> Unit
            composer.p(false)
            ProviderComposables.RegionPicker(row.region, regionList, onRegionSelected, composer, 0)
        }
        // This `p(false)` runs whether or not regions are supported, so it always balances
        // `Q(2027555667)`.
        composer.p(false)

        composer.Q(2027568993)
        if (provider.capabilities().supportsLogin) {
            s.c_2.a(composer, androidx.compose.foundation.layout.c_2.c(4f))
            // The login flag is true only when the map holds exactly `true` for `provider.id()`. A
            // missing key, a null value or any other value counts as logged out.
            val loggedIn = ((third as J.d0_2).value as Map<Any?, Any?>)[provider.id()] == true
            val loginInfo = provider.loginInfo()
            composer.Q(2027578804)
            val loginInvalid = composer.h(viewModel) or composer.h(row)
            var loginCached = composer.G()
            if (loginInvalid || loginCached === J.l_2.a) {
                loginCached = ProviderLoginCallback(3, viewModel, row)
                composer.a0(loginCached)
            }
            val onLogin = loginCached as (String, String) -> Unit
            composer.p(false)
            composer.Q(2027582447)
            val changeInvalid = composer.h(viewModel) or composer.h(row)
            var changeCached = composer.G()
            if (changeInvalid || changeCached === J.l_2.a) {
                changeCached = ProviderRowCallback(2, viewModel, row)
                composer.a0(changeCached)
            }
            val onLoginChange = changeCached as (String) -> Unit
            composer.p(false)
            composer.Q(2027585777)
            val actionInvalid = composer.h(viewModel) or composer.h(row)
            var actionCached = composer.G()
            if (actionInvalid || actionCached === J.l_2.a) {
                actionCached = ProviderRowAction(4, viewModel, row)
                composer.a0(actionCached)
            }
            val onLoginAction = actionCached as () -> Unit
            composer.p(false)
            ProviderComposables.LoginSection(loggedIn, loginInfo, onLogin, onLoginChange, onLoginAction, composer, 0)
        }
        // This closes the login group for both branches. The next `p(true)` balances the outer
        // column's `U()`.
        composer.p(false)
        composer.p(true)
    }

    /**
     * Emits one button and emits no layout of its own. `first` must be a Y2.c_2, `second` an
     * AppContainer and `third` a Context.
     */
    @Suppress("UNCHECKED_CAST")
    private fun handleClearCache(composer: J.p_2, mask: Int) {
        if ((mask and 0x11) == 16 && composer.x()) {
            composer.L()
            return
        }
        composer.Q(-1305870442)
        val scope = first as Y2.c_2
        val scopeChanged = composer.h(scope)
        val cacheManager = second as AppContainer
        val managerChanged = scopeChanged or composer.h(cacheManager)
        val context = third as Context
        // The callback is rebuilt if any of the three inputs reports a change. All three `h` calls
        // run in every case, because `or` on Booleans does not short-circuit.
        val invalid = managerChanged or composer.h(context)
        var cached = composer.G()
        if (invalid || cached === J.l_2.a) {
            // This ClickAction is built from four values ending in 3. The dropdown's instance is
            // built from three.
            cached = ClickAction(scope, cacheManager, context, 3)
            composer.a0(cached)
        }
        val onClick = cached as () -> Unit
        composer.p(false)
        val buttonContent = ProvidersScreenSingletons.clearButtonContent
        G.X0_2.f(onClick, null, false, null, null, null, null, null, null, buttonContent, composer, 805306368)
    }
}
