package app.provider.contract

import it.ixtaria.multistream.core.model.ProviderSecrets
import it.ixtaria.multistream.core.model.Region

/** One search or details call: the region it runs in and the provider's stored secrets. */
data class ProviderRequest(val region: Region, val secrets: ProviderSecrets)
