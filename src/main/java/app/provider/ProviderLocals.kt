package app.provider

import androidx.compose.runtime.staticCompositionLocalOf
import container.AppContainer

/** What the screens read from the composition. */
object ProviderLocals {
    /** The app's container, provided by AppContent; the screens build their view models from it. */
    @JvmField
    val localRegistry = staticCompositionLocalOf<AppContainer> { error("No container provided") }
}
