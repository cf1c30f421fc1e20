package app.provider2

/** A call Disney+'s service refused; [unauthorized] when it refused the token or the sign-in (HTTP 401). */
class DisneyApiException(message: String, val unauthorized: Boolean) : Exception(message)
