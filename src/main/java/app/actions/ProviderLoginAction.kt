/*
 * Logs into a provider with a username and password, stores the returned secrets under the
 * provider id, and writes a status line to the view model's regionState.
 */
package app.actions

import app.streaming.StreamingProviderContract
import kotlinx.coroutines.flow.update

class ProviderLoginAction(
    private val store: ProvidersViewModel,
    private val provider: StreamingProviderContract,
    private val username: String,
    private val password: String,
) {
    suspend operator fun invoke() {
        // A null from authenticate or any thrown error becomes a failed Result, which the status
        // line then reports.
        val r: Result<*> = runCatching {
            val secrets = provider.authenticate(username, password)
                ?: error("Login not supported")
            store.secrets.save(provider.id, secrets)
        }
        store.regionState.run {
            if (r.isSuccess) {
                store.enabledState.update { it + (provider.id to true) }
                value = "${provider.displayName}: logged in"
            } else {
                value = "${provider.displayName}: ${r.exceptionOrNull()?.message ?: "login failed"}"
            }
        }
    }
}
