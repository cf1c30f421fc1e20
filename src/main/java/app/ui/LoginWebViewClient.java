package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import it.ixtaria.multistream.WebLoginActivity;

import kotlin.text.StringsKt;

public final class LoginWebViewClient extends WebViewClient {
    public final CookieManager cookieManager;
    public final String url;
    public final String cookieName;
    public final WebLoginActivity activity;

    public LoginWebViewClient(CookieManager cookieManager, String str, String str2, WebLoginActivity webLoginActivity) {
        this.cookieManager = cookieManager;
        this.url = str;
        this.cookieName = str2;
        this.activity = webLoginActivity;
    }

    // Once the login cookie is present, hands all cookies of the page back to the caller and closes.
    @Override
    public final void onPageFinished(WebView webView, String str) {
        String url = this.url;
        CookieManager cookieManager = this.cookieManager;
        // Cookies are read for the configured url, not for the page that just finished, so the
        // finished page's address plays no part.
        String cookie = cookieManager.getCookie(url);
        if (cookie != null) {
            // The activity closes only when StringsKt.contains accepts the cookie string with cookieName
            // followed by '='.
            if (StringsKt.contains(cookie, this.cookieName.concat("="), false)) {
                // Flushing first writes the cookies to storage before the activity goes away.
                cookieManager.flush();
                Intent intent = new Intent().putExtra("result_cookies", cookie);
                Activity activity = this.activity;
                // -1 is Activity.RESULT_OK. The whole cookie string for url is returned, not only
                // the named cookie.
                activity.setResult(-1, intent);
                activity.finish();
            }
        }
    }
}
