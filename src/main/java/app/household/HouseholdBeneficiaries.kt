package app.household

import pl.velvenix.wfppit.domain.model.Beneficiary

/**
 * Equal only when both names match and the lists hold equal beneficiaries in the same order.
 */
data class HouseholdBeneficiaries(val householdName: String, val beneficiariesGroup: List<Beneficiary>) {
    /** The household's members under the name the NE search-by flow reads. */
    val beneficiaries: List<Beneficiary> get() = beneficiariesGroup
}
