package app.netflix

/** A call Netflix's service refused; [unauthorized] when it refused the cookie or the session (HTTP 401). */
class NetflixApiException(message: String, val unauthorized: Boolean) : Exception(message)
