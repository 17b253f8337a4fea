/*
 * Reloads all beneficiaries from the repository into the view model's state.
 */
package pl.velvenix.wfppit.ui.countries.ml.distribution

suspend fun refreshBeneficiaries(
    vm: BaseMLDistributeViewModel,
) {
    val response = vm.getBeneficiaries.repository.getAll()
    vm.value = vm.value.withBeneficiaries(
        beneficiaries = response,
    )
}
