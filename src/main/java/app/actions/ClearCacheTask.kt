package app.actions

import android.content.Context
import container.AppContainer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** LoginWebAction kind 3's coroutine: runs [ClearCacheAction] with the container and the context. */
class ClearCacheTask(
    private val container: AppContainer,
    private val context: Context,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ClearCacheAction(container, context)()
}
