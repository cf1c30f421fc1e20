package providers

/** What the title screen knows of a provider to name it on a play button: its label, when it has one. */
class ProviderInfo(val label: String?)
