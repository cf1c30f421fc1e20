package app.provider

typealias ProviderManifest = app.streaming.StreamingProviderContract
