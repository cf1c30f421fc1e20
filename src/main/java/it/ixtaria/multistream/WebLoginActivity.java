/*
 * Shows a WebView as the activity's whole content and opens the login_url extra in it, or closes
 * at once when that extra is missing or blank. Before the first page loads, it turns on cookies
 * (third-party ones included), JavaScript and DOM storage. It also hands a LoginWebViewClient the
 * cookie_url and success_cookie extras along with this activity.
 */
package it.ixtaria.multistream;

import androidx.activity.ComponentActivity;

import app.ui.LoginWebViewClient;

import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebView;

import kotlin.text.StringsKt;

public final class WebLoginActivity extends ComponentActivity {

    public static final int UNSET = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Missing extras fall back to "" independently of each other.
        String loginUrl = getIntent().getStringExtra("login_url");
        if (loginUrl == null) {
            loginUrl = "";
        }
        String postLoginUrl = getIntent().getStringExtra("cookie_url");
        if (postLoginUrl == null) {
            postLoginUrl = "";
        }
        String successCookiePattern = getIntent().getStringExtra("success_cookie");
        if (successCookiePattern == null) {
            successCookiePattern = "";
        }

        // Blank covers both an absent extra, mapped to "" above, and whitespace such as "  "; the
        // return stops setup after finish().
        if (StringsKt.isBlank(loginUrl)) {
            finish();
            return;
        }

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        WebView webView = new WebView(this);
        // Third-party cookie acceptance is set per WebView, so it needs the instance created just
        // above.
        cookieManager.setAcceptThirdPartyCookies(webView, true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new LoginWebViewClient(
                cookieManager,
                postLoginUrl,
                successCookiePattern,
                this
        ));
        setContentView(webView);
        // The client is attached first, so the very first navigation already goes through it.
        webView.loadUrl(loginUrl);
    }
}
