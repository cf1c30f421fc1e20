package app.callbacks

import androidx.lifecycle.viewModelScope
import app.actions.ProviderLoginAction
import app.actions.ProviderRow
import app.actions.ProvidersViewModel
import kotlinx.coroutines.launch

/**
 * The login form's submit: logs in to [row]'s provider with the email and password it is given,
 * through ProviderLoginAction in the view model's scope. [kind] 3 is the only kind the form uses.
 */
class ProviderLoginCallback(private val kind: Int, private val viewModel: ProvidersViewModel, private val row: ProviderRow) : H2.e_2 {
    override fun k(first: Any?, second: Any?): Any {
        viewModel.viewModelScope.launch { ProviderLoginAction(viewModel, row.provider, first as String, second as String)() }
        return Unit
    }
}
