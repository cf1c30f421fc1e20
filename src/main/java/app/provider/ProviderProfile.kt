package app.provider

import kotlinx.serialization.Serializable

/** One viewer profile of a provider account. */
@Serializable
data class ProviderProfile(val id: String, val name: String)
