package app.cache

/** The app container under the name the compiled screen pieces read; the class is container.RoomStatementPool. */
typealias CacheManager = container.RoomStatementPool
