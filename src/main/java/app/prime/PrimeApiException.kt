package app.prime

/** A call Prime Video's service refused; [unauthorized] when it refused the cookie (HTTP 401). */
class PrimeApiException(message: String, val unauthorized: Boolean) : Exception(message)
