/*
 * Fetches all beneficiaries and stores them in the view model's state; a failed fetch leaves the
 * state unchanged.
 */
package pl.velvenix.wfppit.ui.countries.td.distribution

suspend fun BaseTDDistributeViewModel.refreshBeneficiaries() {
    val refresh = beneficiaries.fetchAll()
    value = value.withBeneficiaries(refresh)
}
