package it.ixtaria.multistream.core.model

import kotlinx.serialization.Serializable

/** A provider's catalogue region, by its country code. */
@Serializable
data class Region(@JvmField val code: String) {
    companion object {
        /** The regions offered when a provider lists none. */
        val FALLBACK_FIRST = Region("US")
        val FALLBACK_SECOND = Region("GB")
        val FALLBACK_THIRD = Region("IT")
        val FALLBACK_FOURTH = Region("DE")
    }
}
