package app.actions

import app.streaming.StreamingProviderContract
import kotlinx.coroutines.flow.update

/**
 * Logs in through the provider's WebView flow at [loginUrl] and saves the returned
 * secrets under the provider's id.
 */
class WebViewLoginAction(
    private val store: ProvidersViewModel,
    private val provider: StreamingProviderContract,
    private val loginUrl: String,
) {
    suspend operator fun invoke() {
        // A null result from loginWebView throws here, so unsupported providers report through the
        // same failure message.
        val r: Result<*> = runCatching {
            val secrets = provider.withToken(loginUrl)
                ?: error("WebView login not supported")
            store.secrets.save(provider.id, secrets)
        }
        store.regionState.run {
            if (r.isSuccess) {
                store.enabledState.update { it + (provider.id to true) }
                value = "${provider.displayName}: logged in"
            } else {
                // A failure with no message shows "login failed"; the enabled flag stays
                // unchanged.
                value = "${provider.displayName}: ${r.exceptionOrNull()?.message ?: "login failed"}"
            }
        }
    }
}
