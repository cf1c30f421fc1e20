package app.provider

/** The outcome of signing a provider in. */
sealed interface LoginResult {
    data object Ok : LoginResult

    data class Failed(val message: String) : LoginResult
}
