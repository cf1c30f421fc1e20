package app.provider

/** What a provider can do, as the screens, the search and the launcher ask it. */
data class ProviderCapabilities(
    val supportsSearch: Boolean,
    val supportsDeepLink: Boolean,
    val supportsLiveTv: Boolean,
    val supportsLogin: Boolean,
    val supportsRegions: Boolean,
    val supportsSeasons: Boolean,
    val supportsCatalog: Boolean,
    val supportsEpisodes: Boolean,
    val supportsProfiles: Boolean,
    val supportsAudioSelection: Boolean,
    val supportsSubtitleSelection: Boolean,
    val supportsDownload: Boolean,
) {
    /** [supportsEpisodes], read from Java as a field. */
    @JvmField
    val episodes: Boolean = supportsEpisodes
}
