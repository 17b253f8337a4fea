/*
 * Reloads beneficiaries from the repository in the view model's scope and replaces only that field
 * in a copy of the stored data.
 */
package pl.velvenix.wfppit.ui.countries.sy.scopecardsdistribution

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun BaseSYScopecardsTeldaTixViewModel.refreshBeneficiaries() {
    viewModelScope.launch {
        val refreshedBeneficiaries = beneficiaries.beneficiariesRepository.getBeneficiaries()
        data =
            data.copy(
                beneficiaries = refreshedBeneficiaries,
            )
    }
}
