package app.ui

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination

/**
 * A navigation-bar click: shows [tab]'s route, keeping one copy of each tab on the back stack and
 * each tab's state. [kind] 0 is the only kind the bar uses.
 */
class ClickAction(private val kind: Int, private val navController: NavController, private val tab: EpisodeProgress) : () -> Unit {
    override fun invoke() {
        navController.navigate(tab.route) {
            popUpTo(navController.graph.findStartDestination().id) { saveState = true }
            launchSingleTop = true
            restoreState = true
        }
    }
}
