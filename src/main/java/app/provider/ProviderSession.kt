package app.provider

import it.ixtaria.multistream.core.model.ProviderSecrets

/** The stored secrets a provider call runs with. */
data class ProviderSession(val credentials: ProviderSecrets)
