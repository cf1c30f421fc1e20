package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Intents that open a provider's app: its launcher entry, or a link handed to it. */
object Links {
    /** The package's launcher intent, the TV (leanback) entry first; null when it has neither. */
    fun launchIntent(context: Context, packageName: String): Intent? {
        val packageManager = context.packageManager
        return (packageManager.getLeanbackLaunchIntentForPackage(packageName)
            ?: packageManager.getLaunchIntentForPackage(packageName))
            ?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    /** A VIEW intent for [url] in [packageName]'s app; null when that app cannot open it. */
    fun viewIntent(context: Context, url: String, packageName: String): Intent? {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            .setPackage(packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent.takeIf { it.resolveActivity(context.packageManager) != null }
    }

    /** A VIEW intent for [packageName]'s page in the app store, to install it. */
    fun storeIntent(packageName: String): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
}
