/*
 * Refetches the beneficiaries from the repository and sets the view model's value to the current
 * state with that list applied.
 */
package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

suspend fun BaseMZScopecardsDistributeViewModel.reloadBeneficiaries() {
    val beneficiaryList = beneficiaries.beneficiariesRepository.getBeneficiaries()
    value = value.withBeneficiaries(beneficiaryList)
}
