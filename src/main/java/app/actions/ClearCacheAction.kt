/*
 * Clears what the container's warmer value holds, then shows a short toast confirming the catalog
 * cache was cleared.
 */
package app.actions

import android.content.Context
import android.widget.Toast
import container.AppContainer

class ClearCacheAction(
    private val container: AppContainer,
    private val context: Context,
) {
    suspend operator fun invoke() {
        container.warmer.value.clear()
        Toast.makeText(context, "Catalog cache cleared", Toast.LENGTH_SHORT).show()
    }
}
