package app.auth

import android.app.Activity
import androidx.activity.result.ActivityResult

/**
 * Takes WebLoginActivity's result: when the login finished, hands its cookie string
 * (`result_cookies`) to [onCookies]; a cancelled login hands nothing. [kind] 7 is the login
 * section's.
 */
class LoginResultHandler(private val onCookies: H2.c_2, private val kind: Int) : (ActivityResult) -> Unit {
    override fun invoke(result: ActivityResult) {
        val cookies = result.data?.getStringExtra("result_cookies")
        if (result.resultCode == Activity.RESULT_OK && cookies != null) onCookies.n(cookies)
    }
}
