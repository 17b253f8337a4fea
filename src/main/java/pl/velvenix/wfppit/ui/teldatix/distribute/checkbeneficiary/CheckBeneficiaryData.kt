/*
 * Immutable state for the beneficiary check; every change goes through copy, so callers replace
 * the whole state instead of mutating it.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.checkbeneficiary

import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.mvvm.LoadingState

data class CheckBeneficiaryData(
    override val isLoading: Boolean = false,
    val beneficiaries: List<Beneficiary> = emptyList(),
    val selectedBeneficiaries: List<Beneficiary> = emptyList(),
    val isCompoundFieldValid: Boolean? = null,
    val isDocumentIdValid: Boolean? = null,
    val isDateOfBirthValid: Boolean? = null,
) : LoadingState<CheckBeneficiaryData> {
    override fun withLoading(loading: Boolean): CheckBeneficiaryData = copy(isLoading = loading)

    fun withDateOfBirthValid(value: Boolean?) = copy(isDateOfBirthValid = value)

    fun withSelectedBeneficiaries(beneficiaries: List<Beneficiary>) = copy(selectedBeneficiaries = beneficiaries)

    /**
     * Initialised in the constructor, so each copy recomputes it; two selected beneficiaries both
     * holding membership id "A" give the single entry "A".
     */
    val householdNames: List<String> =
        selectedBeneficiaries.flatMap {
            it.householdMembership.map { m -> m.id }
        }.distinct()
}
