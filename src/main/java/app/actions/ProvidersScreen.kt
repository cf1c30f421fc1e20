/*
 * Builds the provider settings screen in Compose. ProviderSettingsScreen makes a
 * ProvidersViewModel from the registry, collects its rows, enabled map and message flow as state,
 * and lays out a card per row plus a cache-clearing button. ProviderCard turns each row's
 * capabilities into a feature line, a RegionSelector and a LoginSection, handing them callbacks
 * built from the view model and the row. Each callback object is built inside remember, so
 * recomposition reuses it until a key changes.
 */
package app.actions

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.viewModelFactory
import app.auth.LoginResultHandler
import app.callbacks.ProviderLoginCallback
import app.login.LoginConfig
import app.provider.ProviderFactory
import app.provider.ProviderLocals
import app.title.ViewModelInitializer
import app.tracking.ui.ActionRunner
import it.ixtaria.multistream.core.model.ProviderId
import it.ixtaria.multistream.core.model.Region
import kotlinx.coroutines.CoroutineScope

/**
 * The providers' settings: a card per provider (its switch, features, region picker and login
 * section), then the button that clears the catalogue cache. The view model's messages show as
 * short toasts.
 */
@Composable
fun ProviderSettingsScreen() {
    val container = ProviderLocals.localRegistry.current
    // Keyed on the container, so a new factory is built only when the registry changes.
    val factory = remember(container) {
        @Suppress("UNCHECKED_CAST")
        val initializer = ViewModelInitializer(ProviderFactory(container, 10), 3) as CreationExtras.() -> ProvidersViewModel
        viewModelFactory { addInitializer(ProvidersViewModel::class, initializer) }
    }
    // viewModel returns the instance already stored for the current owner and uses the factory
    // only when there is none, so a rebuilt factory does not replace a live view model.
    val viewModel: ProvidersViewModel = viewModel(factory = factory)
    @Suppress("UNCHECKED_CAST")
    val rows = viewModel.rows.collectAsState().value as List<ProviderRow>
    @Suppress("UNCHECKED_CAST")
    val enabled = viewModel.enabled.collectAsState().value as Map<ProviderId, Boolean>
    val message = viewModel.region.collectAsState()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // A compiled suspend lambda: it runs as the effect, once per message.
    val showMessage: Any = remember(message, context, viewModel) { ErrorToastEffect(message, context, viewModel, null) }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(message.value, showMessage as suspend CoroutineScope.() -> Unit)
    LazyColumn(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        items(rows) { row ->
            ElevatedCard(Modifier.fillMaxWidth()) { ProviderCard(row, viewModel, enabled) }
        }
        item {
            // Kind 3 is the one ClearCacheTask describes as running ClearCacheAction with the
            // container and context; it is rebuilt only when the scope, container or context
            // changes.
            val clearCache = remember(scope, container, context) { LoginWebAction(scope, container, context, 3) }
            OutlinedButton(onClick = { clearCache() }) { Text("Clear catalog cache") }
        }
    }
}

/**
 * A provider's card: its name and switch, its features ("Search" or "Launch only", then "Deep
 * link", "Live TV", "Login"), and the region picker and login section where it has them.
 */
@Composable
private fun ProviderCard(row: ProviderRow, viewModel: ProvidersViewModel, enabled: Map<ProviderId, Boolean>) {
    val provider = row.provider
    val capabilities = provider.capabilities
    Column(Modifier.padding(12.dp)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text(provider.displayName, style = MaterialTheme.typography.titleMedium)
            // LoginCallbacks kind 0 receives the switch's new checked value through n; keyed on
            // the row, so a changed row gives a fresh callback.
            val onToggle = remember(viewModel, row) { LoginCallbacks(0, viewModel, row) }
            Switch(row.enabled, onCheckedChange = { onToggle.n(it) })
        }
        val features = buildList {
            // Search comes first when supported; providers without it are labelled Launch only
            // instead.
            add(if (capabilities.supportsSearch) "Search" else "Launch only")
            if (capabilities.supportsDeepLink) add("Deep link")
            if (capabilities.supportsLiveTv) add("Live TV")
            if (capabilities.supportsLogin) add("Login")
        }
        // For a provider with search and login only, this reads "Search · Login".
        Text(features.joinToString(" · "), style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
        if (capabilities.supportsRegions) {
            Spacer(Modifier.height(4.dp))
            // Providers that declare no regions offer the fallback ones.
            val regions = provider.regions().ifEmpty {
                listOf(Region.FALLBACK_FIRST, Region.FALLBACK_SECOND, Region.FALLBACK_THIRD, Region.FALLBACK_FOURTH)
            }
            // Kind 1 of LoginCallbacks is the onSelect that RegionSelector builds each menu item's
            // action with.
            RegionSelector(row.region, regions, remember(viewModel, row) { LoginCallbacks(1, viewModel, row) })
        }
        if (capabilities.supportsLogin) {
            Spacer(Modifier.height(4.dp))
            // A provider missing from the enabled map gives null, and null == true is false, so it
            // shows as logged out.
            LoginSection(
                loggedIn = enabled[provider.id] == true,
                loginConfig = provider.loginConfig,
                onLogin = remember(viewModel, row) { ProviderLoginCallback(3, viewModel, row) },
                onLoginResult = remember(viewModel, row) { LoginCallbacks(2, viewModel, row) },
                onLogout = remember(viewModel, row) { ActionRunner(4, viewModel, row) },
            )
        }
    }
}

/** A button showing [region] ("Region: not set" when none) that opens a menu of [list]; a pick goes to [onSelect]. */
@Composable
fun RegionSelector(region: Region?, list: List<Region>, onSelect: H2.c_2) {
    // Remembered so the menu's open state survives recomposition; it starts closed.
    val expanded = remember { mutableStateOf(false) }
    Box {
        // Both SetBooleanAction objects share expanded and are built once; the button runs kind 0
        // and a dismissal of the menu runs kind 1.
        val open = remember { SetBooleanAction(expanded, 0) }
        TextButton(onClick = { open() }) { Text("Region: " + (region?.code ?: "not set")) }
        val dismiss = remember { SetBooleanAction(expanded, 1) }
        DropdownMenu(expanded.value, onDismissRequest = { dismiss() }) {
            for (item in list) {
                // Each menu item gets its own action over onSelect, its region and expanded, keyed
                // so a changed item or callback rebuilds it.
                val pick = remember(onSelect, item) { LoginWebAction(onSelect, item, expanded) }
                DropdownMenuItem(text = { Text(item.code) }, onClick = { pick() })
            }
        }
    }
}

/**
 * The login section: when [loggedIn], "Logged in ✓" and a "Log out" button; else with a
 * [loginConfig], a button that runs the provider's web login in WebLoginActivity and hands the
 * cookies it returns to [onLoginResult]; else email and password fields and a "Log in" button.
 */
@Composable
fun LoginSection(loggedIn: Boolean, loginConfig: LoginConfig?, onLogin: H2.e_2, onLoginResult: H2.c_2, onLogout: () -> Any?) {
    // The branches are checked in order, so a logged-in provider shows only Log out even when it
    // also has a web login config.
    if (loggedIn) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text("Logged in ✓", style = MaterialTheme.typography.bodyMedium)
            TextButton(onClick = { onLogout() }) { Text("Log out") }
        }
    } else if (loginConfig != null) {
        val context = LocalContext.current
        // LoginResultHandler passes the returned cookie string to onLoginResult only for RESULT_OK
        // with a result_cookies extra; a cancelled or cookie-less result does nothing.
        val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult(), remember(onLoginResult) { LoginResultHandler(onLoginResult, 7) })
        val logIn = remember(launcher, context, loginConfig) { LoginWebAction(launcher, context, loginConfig, 1) }
        Button(onClick = { logIn() }) { Text("Log in (browser)") }
    } else {
        // Both fields start empty and keep their text across recompositions while this branch
        // stays shown.
        val email = remember { mutableStateOf("") }
        val password = remember { mutableStateOf("") }
        // SetStringAction kinds 0 and 1 are tied to the email and password state respectively,
        // built once since those holders never change.
        val onEmail = remember { SetStringAction(email, 0) }
        OutlinedTextField(
            email.value,
            onValueChange = { onEmail.n(it) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Email") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            singleLine = true,
        )
        Spacer(Modifier.height(4.dp))
        val onPassword = remember { SetStringAction(password, 1) }
        OutlinedTextField(
            password.value,
            onValueChange = { onPassword.n(it) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Password") },
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            singleLine = true,
        )
        Spacer(Modifier.height(4.dp))
        // The action gets the two state holders rather than their current text, and is keyed on
        // onLogin only, since the holders stay the same objects.
        val logIn = remember(onLogin) { LoginWebAction(onLogin, email, password, 0) }
        Button(onClick = { logIn() }) { Text("Log in") }
    }
}
