/*
 * Drives WebLoginActivity under Robolectric with a login URL, a cookie URL and a success cookie
 * name passed as intent extras, then plays page loads by calling the WebView client's
 * onPageFinished directly. One test sets cookies one at a time and checks that the activity
 * finishes with RESULT_OK only once the success cookie is present. The other checks that a blank
 * login URL ends the activity with no result intent.
 */
package it.ixtaria.multistream

import android.app.Activity
import android.content.Intent
import android.webkit.CookieManager
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebLoginActivityTest {
    /**
     * setup() runs the activity through create, start and resume, so the WebView already exists
     * and has loaded the login URL when the test looks.
     */
    private fun start(loginUrl: String) = Robolectric.buildActivity(
        WebLoginActivity::class.java,
        Intent().putExtra("login_url", loginUrl)
            .putExtra("cookie_url", "https://www.example.test")
            .putExtra("success_cookie", "session"),
    ).setup().get()

    @Test
    fun returnsTheCookiesOnceTheSuccessCookieIsSet() {
        val activity = start("https://www.example.test/login")
        // The WebView is taken as the first child of the content view, so this relies on the
        // activity making it its whole content.
        val webView = activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as WebView
        val shadow = shadowOf(webView)
        assertEquals("https://www.example.test/login", shadow.lastLoadedUrl)

        CookieManager.getInstance().setCookie("https://www.example.test", "lang=it")
        // Only a cookie other than "session" is set so far, so this page finish must leave the
        // activity running.
        shadow.webViewClient.onPageFinished(webView, "https://www.example.test/login")
        assertFalse(activity.isFinishing)

        CookieManager.getInstance().setCookie("https://www.example.test", "session=abc")
        shadow.webViewClient.onPageFinished(webView, "https://www.example.test/home")
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Both cookies must come back, not only the success cookie.
        val cookies = shadowOf(activity).resultIntent.getStringExtra("result_cookies")!!
        assertTrue(cookies.contains("lang=it") && cookies.contains("session=abc"))
    }

    @Test
    fun aBlankLoginUrlFinishesWithNoResult() {
        val activity = start(" ")
        assertTrue(activity.isFinishing)
        assertNull(shadowOf(activity).resultIntent)
    }
}
