package app.actions

import android.content.Context
import android.widget.Toast
import app.provider.CatalogCache

class ClearCacheAction(
    private val catalogCache: CatalogCache,
    private val context: Context,
) {
    suspend operator fun invoke() {
        // Clears whatever cache warmer currently holds; the toast shows only if clear returns.
        catalogCache.warmer.value.clear()
        Toast.makeText(context, "Catalog cache cleared", Toast.LENGTH_SHORT).show()
    }
}
