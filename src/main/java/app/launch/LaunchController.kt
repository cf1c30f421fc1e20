package app.launch

import android.content.Context

/** Opens titles and searches in the providers' own apps, from the application's context. */
class LaunchController(context: Context) {
    @JvmField
    val appContext: Context = context.applicationContext
}
