package app.streaming

/** The provider contract, as the settings rows hold a provider; its members come with the providers. */
interface StreamingProviderContract
