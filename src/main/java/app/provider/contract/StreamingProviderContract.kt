package app.provider.contract

typealias StreamingProviderContract = app.streaming.StreamingProviderContract
