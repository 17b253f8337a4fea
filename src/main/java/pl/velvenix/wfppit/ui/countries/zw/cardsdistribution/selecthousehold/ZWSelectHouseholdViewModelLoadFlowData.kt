/*
 * Starts loading the household beneficiaries group inside the launchLoadingSingular wrapper.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.selecthousehold

import pl.velvenix.wfppit.mvvm.launchLoadingSingular

fun ZWSelectHouseholdViewModel.loadFlowData() {
    launchLoadingSingular {
        loadHouseholdBeneficiariesGroup()
    }
}
