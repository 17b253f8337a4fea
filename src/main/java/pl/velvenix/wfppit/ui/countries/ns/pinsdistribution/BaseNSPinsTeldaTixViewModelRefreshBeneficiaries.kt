package pl.velvenix.wfppit.ui.countries.ns.pinsdistribution

// Reloads the beneficiaries and stores them in the current state.
internal suspend fun BaseNSPinsTeldaTixViewModel.refreshBeneficiaries() {
    val beneficiaries = beneficiaries.beneficiariesRepository.fetchBeneficiaries()
    // If fetching throws, this assignment is skipped and the state keeps the previous
    // beneficiaries.
    value = value.withBeneficiaries(beneficiaries)
}
