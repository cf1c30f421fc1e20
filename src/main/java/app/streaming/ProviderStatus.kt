package app.streaming

/** A provider's own state: [enabled] when it can serve at all, whatever the user's settings say. */
data class ProviderStatus(val enabled: Boolean)
