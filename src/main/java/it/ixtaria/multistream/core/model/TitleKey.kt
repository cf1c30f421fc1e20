package it.ixtaria.multistream.core.model

import kotlinx.serialization.Serializable

/** Identità logica di un titolo. */
@Serializable
sealed interface TitleKey {
    @Serializable data class External(val ns: String, val id: String) : TitleKey
    @Serializable data class Heuristic(val normTitle: String, val year: Int?) : TitleKey

    /** Chiave stringa del titolo, rileggibile con parse. */
    fun serialize(): String = when (this) {
        is External -> "ext:$ns:$id"
        is Heuristic -> "h:$normTitle:${year ?: ""}"
    }

    companion object {
        fun parse(s: String): TitleKey = when {
            // ns termina al primo ':', l'id può contenerne altri
            s.startsWith("ext:") -> s.substringAfter("ext:").let { rest ->
                val i = rest.indexOf(':')
                // A key with no second colon becomes a heuristic title with no year, e.g.
                // "ext:abc" gives Heuristic("abc", null).
                if (i < 0) Heuristic(rest, null)
                else External(rest.substring(0, i), rest.substring(i + 1))
            }
            // l'anno segue l'ultimo ':', il titolo può contenerne altri
            s.startsWith("h:") -> s.substringAfter("h:").let { rest ->
                val i = rest.lastIndexOf(':')
                // serialize writes an empty year for null, so "h:x:" reads back as null; a
                // non-numeric year also becomes null.
                if (i < 0) Heuristic(rest, null)
                else Heuristic(rest.substring(0, i), rest.substring(i + 1).toIntOrNull())
            }
            else -> Heuristic(s, null)
        }
    }
}
