package app.multistream.dao

/** The title DAO's pieces under the names the library code uses; the classes are in app.data.local. */
typealias ProgressWrite = app.data.local.EntityWriteTask
typealias ProgressQuery = app.data.local.TitleQueryCallable
typealias StatusUpdate = app.data.local.SetTitleStatusTask
typealias TitleProgressEntity = app.data.local.SeriesProgressEntity
