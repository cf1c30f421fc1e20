/*
 * Builds the app's navigation shell around one NavController remembered for the composition. The
 * container is provided first, so every screen below can read it. The form factor then picks a
 * navigation rail beside the content on TV, or a bottom navigation bar elsewhere. Both list the
 * EpisodeProgress entries in declaration order and navigate through ClickAction. Routes maps each
 * tab's route and the title route to their screens, and the title route decodes the key that
 * ShowDetailsAction encodes into the path.
 */
package app.ui

import android.util.Base64
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationRail
import androidx.compose.material3.NavigationRailItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.actions.ProviderSettingsScreen
import app.provider.ProviderLocals
import container.AppContainer
import it.ixtaria.multistream.core.model.TitleKey
import it.ixtaria.multistream.ui.FormFactor
import nav.BackAction
import screens.Screens
import screens.SearchScreens

/**
 * The app's shell: the tabs (a bottom navigation bar, or a navigation rail at the side on TV) and
 * the screens they show, with [container] provided to them through [ProviderLocals.localRegistry].
 */
@Composable
fun AppContent(container: AppContainer, formFactor: FormFactor) {
    val navController = rememberNavController()
    // Outside this provider, reading localRegistry hits its default and throws "No container
    // provided", so the screens must stay inside it.
    CompositionLocalProvider(ProviderLocals.localRegistry provides container) {
        MaterialTheme {
            if (formFactor == FormFactor.TV) {
                Scaffold { padding ->
                    Row(Modifier.fillMaxSize().padding(padding)) {
                        NavigationRail {
                            // A tab is selected only when its route equals the current route
                            // exactly, so on "title/{key}" none is.
                            val route = currentRoute(navController)
                            for (tab in EpisodeProgress.entries) {
                                // One ClickAction per tab, kept across recompositions until the
                                // controller or the tab changes.
                                val onClick = remember(navController, tab) { ClickAction(0, navController, tab) }
                                NavigationRailItem(route == tab.route, onClick, icon = { TabIcon(tab) }, label = { TabLabel(tab) })
                            }
                        }
                        // weight(1f) gives the NavHost all the width the rail leaves.
                        Routes(navController, Modifier.weight(1f))
                    }
                }
            } else {
                val bottomBar = @Composable {
                    NavigationBar {
                        val route = currentRoute(navController)
                        for (tab in EpisodeProgress.entries) {
                            val onClick = remember(navController, tab) { ClickAction(0, navController, tab) }
                            NavigationBarItem(route == tab.route, onClick, icon = { TabIcon(tab) }, label = { TabLabel(tab) })
                        }
                    }
                }
                // The Scaffold's padding keeps the screens clear of the bottom bar.
                Scaffold(bottomBar = bottomBar) { padding ->
                    Routes(navController, Modifier.padding(padding))
                }
            }
        }
    }
}

/** The current route, which selects the tab showing it; the title route selects none. */
@Composable
private fun currentRoute(navController: NavHostController): String? {
    val entry by navController.currentBackStackEntryAsState()
    // Null until the graph has a current destination, so no tab is selected then.
    return entry?.destination?.route
}

@Composable
private fun TabIcon(tab: EpisodeProgress) {
    Icon(tab.icon, contentDescription = null)
}

@Composable
private fun TabLabel(tab: EpisodeProgress) {
    Text(stringResource(tab.labelRes))
}

@Composable
private fun Routes(navController: NavHostController, modifier: Modifier) {
    // The library is the start destination, which is also the entry ClickAction's popUpTo clears
    // the back stack down to.
    NavHost(navController, startDestination = EpisodeProgress.LIBRARY.route, modifier = modifier) {
        composable(EpisodeProgress.LIBRARY.route) {
            Screens.BrowseScreen(remember(navController) { ShowDetailsAction(navController, 2) })
        }
        composable(EpisodeProgress.SEARCH.route) {
            SearchScreens.SearchScreen(remember(navController) { ShowDetailsAction(navController, 3) })
        }
        composable(EpisodeProgress.PROVIDERS.route) {
            ProviderSettingsScreen()
        }
        composable(TITLE_ROUTE) { backStackEntry ->
            // A missing key reads as "", which decodes to an empty heuristic key.
            val encoded = backStackEntry.arguments?.getString("key") ?: ""
            // Reverses ShowDetailsAction: URL-safe Base64 back to UTF-8 text, then TitleKey.parse;
            // text that isn't valid Base64 makes Base64.decode throw IllegalArgumentException.
            val key = TitleKey.parse(String(Base64.decode(encoded, Base64.URL_SAFE), Charsets.UTF_8))
            Screens.TitleScreen(key, remember(navController) { BackAction(navController, 2) })
        }
    }
}
