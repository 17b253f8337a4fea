/*
 * Loads the beneficiaries from the repository on the view model's scope, then replaces the shared
 * value with withBeneficiaries applied to the value current at that moment.
 */
package pl.velvenix.wfppit.ui.countries.ng.distribution

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pl.velvenix.wfppit.ui.teldatix.distribute.DistributeSharedData

fun BaseNGDistributeViewModel.refreshBeneficiaries() {
    viewModelScope.launch {
        val beneficiaries = getBeneficiaries.beneficiariesRepository.getBeneficiaries()
        (value as DistributeSharedData).run {
            value = withBeneficiaries(
                beneficiaries = beneficiaries
            )
        }
    }

}
