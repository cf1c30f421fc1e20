/*
 * Launches the Compose UI, passing it the application's graph and a form factor picked from
 * whether the device reports the leanback feature.
 */
package it.ixtaria.multistream

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.ui.AppContent
import it.ixtaria.multistream.ui.FormFactor

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the application object is not a MultistreamApp.
        val container = (application as MultistreamApp).graph
        val isTv = packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
        setContent {
            AppContent(container, if (isTv) FormFactor.TV else FormFactor.PHONE)
        }
    }
}
