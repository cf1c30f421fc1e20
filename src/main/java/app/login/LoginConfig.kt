package app.login

/**
 * A provider's web login: the page to open, the site whose cookies are watched, and the cookie
 * whose presence there means the login succeeded.
 */
data class LoginConfig(
    @JvmField val loginUrl: String,
    @JvmField val cookieUrl: String,
    @JvmField val successCookie: String,
)
