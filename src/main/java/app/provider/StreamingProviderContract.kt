package app.provider

typealias StreamingProviderContract = app.streaming.StreamingProviderContract
