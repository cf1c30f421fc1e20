package app.ui

import android.util.Base64
import androidx.navigation.NavController
import it.ixtaria.multistream.core.model.TitleKey

/**
 * Opens the title screen for a [TitleKey]: the route's `key` argument is the URL-safe Base64 of
 * [TitleKey.serialize], which the [TITLE_ROUTE] destination decodes. [kind] tells the call sites
 * apart (2 the library, 3 the search); both open the title the same way.
 */
class ShowDetailsAction(private val navController: NavController, private val kind: Int) : H2.c_2 {
    override fun n(value: Any?): Any {
        val key = (value as TitleKey).serialize().toByteArray(Charsets.UTF_8)
        navController.navigate("title/" + Base64.encodeToString(key, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING))
        return Unit
    }
}

/** The title screen's route, with the encoded key as its argument. */
const val TITLE_ROUTE = "title/{key}"
