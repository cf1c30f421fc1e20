package app.provider

// The app container's other names; the class is container.RoomStatementPool.
typealias RoomStatementPool = container.RoomStatementPool
typealias CatalogCache = container.RoomStatementPool
typealias ProviderRegistry = container.RoomStatementPool

/** ProviderFactory under the name the providers screen builds its view model with. */
typealias ViewModelProducer = ProviderFactory
