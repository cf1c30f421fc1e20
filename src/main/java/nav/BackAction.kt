package nav

import androidx.navigation.NavController

/** Goes back to the screen before, as the title screen's back button. [kind] 2 is the title screen's. */
class BackAction(private val navController: NavController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
