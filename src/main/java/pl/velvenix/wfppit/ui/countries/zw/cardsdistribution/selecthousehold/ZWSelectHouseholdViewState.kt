/*
 * Immutable state for the household selection screen: the chosen beneficiary and its households
 * mapped to their members. Loading is toggled through withLoading, which returns a copy.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.selecthousehold

import app.zw.model.ZWBeneficiary
import pl.velvenix.wfppit.mvvm.LoadingState
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWBeneficiaryFlowData

data class ZWSelectHouseholdViewState(
        override val isLoading: Boolean = false,
        val selectedBeneficiary: ZWBeneficiaryFlowData? = null,
        val selectedHouseholdBeneficiariesGroup: HashMap<String, List<ZWBeneficiary>> = HashMap(),
        val hasAlreadyVerifiedDocument: Boolean = false
) : LoadingState<ZWSelectHouseholdViewState> {


    override fun withLoading(loading: Boolean) = copy(isLoading = loading)
}
