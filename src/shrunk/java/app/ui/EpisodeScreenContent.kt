/*
 * Supplies five three-argument bodies through j, chosen by kind. Each casts o1 to a receiver, o2
 * to J.p_2 and o3 to an Int bitmask, and each returns x_2.a. The single value field holds a
 * different type per kind: D for 0, EpisodeCoord for 1, String for 2, Region? for 3 and Title for
 * any other kind. A mismatched pair fails at the cast. Kind 0 hands D content with a cached
 * EpisodeScreenCallback to y_2.b. Kinds 1 to 3 each emit one t1_2.b text, and the last kind nests
 * a row, a column and a badge row.
 */
package app.ui

import G.A1_2
import G.B_2
import G.t1_2
import G.z1_2

import app.ui.components.TitleComponents

import it.ixtaria.multistream.core.model.AvailabilityType
import it.ixtaria.multistream.core.model.EpisodeCoord
import it.ixtaria.multistream.core.model.Region
import it.ixtaria.multistream.core.model.Title

import java.util.Locale

import s.G_2
import s.L_2
import s.N_2
import s.t_2

import t1.D

import u2.x_2

import v2.y_2

/** Composable lambda bodies of the episode screen, selected by [kind]. */
class EpisodeScreenContent(
    private val value: Any?,
    private val kind: Int,
) : H2.f {
    override fun j(o1: Any?, o2: Any?, o3: Any?): Any = when (kind) {
        0 -> {
            val padding = o1 as G_2
            val `$composer` = o2 as J.p_2
            val `$changed` = (o3 as Number).toInt()
            var dirty = `$changed`
            // When bits 1 and 2 of $changed are both clear (mask 6), dirty gains 4 if f(padding)
            // is true and 2 otherwise. For example, $changed 0 with f false gives dirty 2.
            if (dirty and 6 == 0) dirty = dirty or (if (`$composer`.f(padding)) 4 else 2)
            // Mask 0x13 keeps bits 0, 1 and 4, and only 18 (bits 1 and 4 set, bit 0 clear) lets
            // x() decide. Dirty 2 fails this test and always emits; dirty 18 calls L() instead
            // when x() is true.
            if (dirty and 0x13 == 18 && `$composer`.x()) `$composer`.L() else {
                val layoutScale = EpisodeScreenDefaults.instance.layoutScale
                val modifier = androidx.compose.foundation.layout.b_2.d(V.n_2.a, padding)
                // Q with this fixed key opens a bracket that the p(false) right after the cache
                // step closes, so the two stay paired.
                `$composer`.Q(-1356442375)
                val content = value as D
                val invalid = `$composer`.h(content)
                var callback = `$composer`.G()
                // The callback is built anew only when h(content) is true or G() returned J.l_2.a;
                // otherwise the object from G() is reused. Each newly built callback is passed to
                // a0.
                if (invalid || callback === J.l_2.a) {
                    callback = EpisodeScreenCallback(content, 1)
                    `$composer`.a0(callback)
                }
                `$composer`.p(false)
                // Content, layoutScale and the padding-derived modifier are the only leading
                // arguments. Seven nulls follow, then the callback cast to H2.c_2, then two zero
                // integers.
                y_2.b(
                    content,
                    layoutScale,
                    modifier,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    callback as H2.c_2,
                    `$composer`,
                    0,
                    0,
                    )
            }
            x_2.a
        }

        1 -> {
            val `$this$FilledTonalButton` = o1 as N_2
            val `$composer` = o2 as J.p_2
            val `$changed` = (o3 as Number).toInt()
            // Mask 0x11 keeps bits 0 and 4, and only 16 allows the L() path when x() is true. So
            // $changed 17 or 0 always emits the text.
            if (`$changed` and 0x11 == 16 && `$composer`.x()) `$composer`.L() else {
                val coord = value as EpisodeCoord
                // Season and episode are concatenated as given, with no padding, so season 2,
                // episode 5 yields "Resume S2E5".
                t1_2.b(
                    "Resume S" + coord.season + "E" + coord.episode,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    `$composer`,
                    0,
                    0,
                    131070,
                    )
            }
            x_2.a
        }

        2 -> {
            val `$this$item` = o1 as t.c_2
            val `$composer` = o2 as J.p_2
            val `$changed` = (o3 as Number).toInt()
            if (`$changed` and 0x11 == 16 && `$composer`.x()) `$composer`.L() else {
                // The style is the h field of the z1_2 read through k(A1_2.a); the last branch
                // uses the same field for the title name.
                val style = (`$composer`.k(A1_2.a) as z1_2).h
                val modifier = androidx.compose.foundation.layout.b_2.h(V.n_2.a, 0.0f, 8f, 0.0f, 13)
                // Unlike kinds 1 and 3, this call passes a modifier (built from 0f, 8f, 0f and 13)
                // and a style. Its trailing integers are 48, 0 and 65532 rather than 0, 0 and
                // 131070.
                t1_2.b(
                    value as String,
                    modifier,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    style,
                    `$composer`,
                    48,
                    0,
                    65532,
                    )
            }
            x_2.a
        }

        3 -> {
            val `$this$TextButton` = o1 as N_2
            val `$composer` = o2 as J.p_2
            val `$changed` = (o3 as Number).toInt()
            if (`$changed` and 0x11 == 16 && `$composer`.x()) `$composer`.L() else {
                val region = value as Region?
                t1_2.b(
                    "Region: " + (region?.code ?: "not set"),
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    `$composer`,
                    0,
                    0,
                    131070,
                    )
            }
            x_2.a
        }

        else -> {
            val `$this$ElevatedCard` = o1 as t_2
            val `$composer` = o2 as J.p_2
            val `$changed` = (o3 as Number).toInt()
            if (`$changed` and 0x11 == 16 && `$composer`.x()) `$composer`.L() else {
                val modifierCompanion = V.n_2.a
                // The same 12f sets the outer row's modifier and the width of the spacer between
                // the poster and the column.
                val spacing = 12f

                // Row: poster, then a column with name, subtitle and badges.
                val rowModifier = androidx.compose.foundation.layout.b_2.e(modifierCompanion, spacing)
                // Each of the three nested layouts repeats one sequence. First it reads the
                // policy, P, m() and the materialized modifier. Then it calls U(), then
                // l(constructor) when O is true or d0() otherwise. Finally R writes the policy,
                // locals and modifier, and the hash is written only conditionally.
                val rowPolicy = L_2.a(s.j_2.a, V.b_2.m, `$composer`, 0)
                val rowHash = `$composer`.P
                val rowLocals = `$composer`.m()
                val rowMaterialized = V.a_2.d(`$composer`, rowModifier)
                val constructor = t0.k_2.b
                `$composer`.U()
                if (`$composer`.O) `$composer`.l(constructor) else `$composer`.d0()
                val setMeasurePolicy = t0.k_2.f
                J.d_2.R(setMeasurePolicy, `$composer`, rowPolicy)
                val setLocals = t0.k_2.e
                J.d_2.R(setLocals, `$composer`, rowLocals)
                val setHash = t0.k_2.g
                // The hash is written only when O is true or G() differs from the value read from
                // P before U().
                if (`$composer`.O || `$composer`.G() != rowHash) {
                    B.j_2.r(rowHash, `$composer`, rowHash, setHash)
                }
                val setModifier = t0.k_2.d
                J.d_2.R(setModifier, `$composer`, rowMaterialized)

                val title = value as Title
                TitleComponents.Poster(
                    title.poster,
                    androidx.compose.foundation.layout.c_2.i(modifierCompanion, 64f, 92f),
                    `$composer`,
                    48,
                    )
                s.c_2.a(`$composer`, androidx.compose.foundation.layout.c_2.h(modifierCompanion, spacing))

                // The column repeats the row sequence with the s.q_2.a policy and the bare
                // modifier, reusing the constructor and setter references read for the row.
                val columnPolicy = s.q_2.a(s.j_2.b, `$composer`, 0)
                val columnHash = `$composer`.P
                val columnLocals = `$composer`.m()
                val columnMaterialized = V.a_2.d(`$composer`, modifierCompanion)
                `$composer`.U()
                if (`$composer`.O) `$composer`.l(constructor) else `$composer`.d0()
                J.d_2.R(setMeasurePolicy, `$composer`, columnPolicy)
                J.d_2.R(setLocals, `$composer`, columnLocals)
                if (`$composer`.O || `$composer`.G() != columnHash) {
                    B.j_2.r(columnHash, `$composer`, columnHash, setHash)
                }
                J.d_2.R(setModifier, `$composer`, columnMaterialized)

                val typography = A1_2.a
                val nameStyle = (`$composer`.k(typography) as z1_2).h
                // Unlike the other text calls, the name passes 2 in two integer slots, with 3120
                // and 55294 as its last two integers.
                t1_2.b(
                    title.name,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    2,
                    false,
                    2,
                    0,
                    null,
                    nameStyle,
                    `$composer`,
                    0,
                    3120,
                    55294,
                    )
                s.c_2.a(`$composer`, androidx.compose.foundation.layout.c_2.c(2f))

                // Subtitle: "<year> · <Type>", the type name lower-cased with its first letter upper-cased.
                val builder = StringBuilder()
                // Example: year 2020 and a type named TV_SHOW give "2020 · Tv show". A null year
                // drops both the year and the separator, leaving "Tv show".
                val year = title.year
                if (year != null) {
                    builder.append(year.toInt())
                    builder.append(" \u00b7 ")
                }
                var typeLabel = title.type.name.lowercase(Locale.ROOT).replace('_', ' ')
                if (typeLabel.isNotEmpty()) {
                    // Only the first character is upper-cased, so later words stay lower-case. The
                    // isNotEmpty check keeps typeLabel[0] from being read on an empty string.
                    typeLabel = typeLabel[0].toString().uppercase(Locale.ROOT) + typeLabel.substring(1)
                }
                val subtitle = builder.append(typeLabel).toString()
                val subtitleStyle = (`$composer`.k(typography) as z1_2).l
                t1_2.b(
                    subtitle,
                    null,
                    (`$composer`.k(G.D.a) as B_2).s,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    subtitleStyle,
                    `$composer`,
                    0,
                    0,
                    65530,
                    )
                s.c_2.a(`$composer`, androidx.compose.foundation.layout.c_2.c(8f))

                // The badge row uses s.g_2(6f), V.b_2.n and 54, then repeats the row sequence.
                val badgeRowPolicy = L_2.a(s.g_2(6f), V.b_2.n, `$composer`, 54)
                val badgeRowHash = `$composer`.P
                val badgeRowLocals = `$composer`.m()
                val badgeRowMaterialized = V.a_2.d(`$composer`, modifierCompanion)
                `$composer`.U()
                if (`$composer`.O) `$composer`.l(constructor) else `$composer`.d0()
                J.d_2.R(setMeasurePolicy, `$composer`, badgeRowPolicy)
                J.d_2.R(setLocals, `$composer`, badgeRowLocals)
                if (`$composer`.O || `$composer`.G() != badgeRowHash) {
                    B.j_2.r(badgeRowHash, `$composer`, badgeRowHash, setHash)
                }
                J.d_2.R(setModifier, `$composer`, badgeRowMaterialized)

                val availability = title.availability
                // LIVE is tested first, so a title with both LIVE and CATCHUP entries shows
                // "LIVE". With neither, no badge is emitted.
                val badge = when {
                    availability.any { it.type == AvailabilityType.LIVE } -> "LIVE"
                    availability.any { it.type == AvailabilityType.CATCHUP } -> "REPLAY"
                    else -> null
                }
                // The badge and the chip loop each sit between a Q call with its own fixed key and
                // a p(false).
                `$composer`.Q(-805548659)
                if (badge != null) {
                    TitleComponents.StatusBadge(badge, `$composer`, 0)
                }
                `$composer`.p(false)
                `$composer`.Q(-805546621)
                // One chip is emitted per availability entry, in list order, so a provider listed
                // twice shows twice. An empty list emits none.
                for (item in availability) {
                    TitleComponents.ProviderChip(item.provider.name, null, `$composer`, 0)
                }
                `$composer`.p(false)
                // These three p(true) calls equal in number the three U() calls above, one each
                // for the row, the column and the badge row.
                `$composer`.p(true)
                `$composer`.p(true)
                `$composer`.p(true)
            }
            x_2.a
        }
    }
}
