package app.ui

import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.ui.graphics.vector.ImageVector
import it.ixtaria.multistream.R

/** A tab of the app's navigation bar: the route it shows, its icon and its label. */
enum class EpisodeProgress(val route: String, val icon: ImageVector, @StringRes val labelRes: Int) {
    LIBRARY("browse", Icons.Default.Home, R.string.tab_library),
    SEARCH("search", Icons.Default.Search, R.string.tab_search),
    PROVIDERS("providers", Icons.Default.Settings, R.string.tab_providers),
}
