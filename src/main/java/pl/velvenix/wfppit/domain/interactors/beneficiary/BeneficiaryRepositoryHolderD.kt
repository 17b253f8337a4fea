/*
 * Exposes the repository's lookup of beneficiaries by household id, both through invoke and
 * through getBeneficiaries, which delegates to it, and also exposes the wrapped repository as a
 * property.
 */
package pl.velvenix.wfppit.domain.interactors.beneficiary

import pl.velvenix.wfppit.data.BeneficiariesRepository
import pl.velvenix.wfppit.domain.model.Beneficiary

/**
 * GetBeneficiariesByHouseholdId, as the view models name it: reads the household's beneficiaries.
 */
class BeneficiaryRepositoryHolderD(val beneficiariesRepository: BeneficiariesRepository) {
    val repository: BeneficiariesRepository get() = beneficiariesRepository

    suspend operator fun invoke(householdId: String): List<Beneficiary> = beneficiariesRepository.getBeneficiariesByHouseholdId(householdId)

    suspend fun getBeneficiaries(householdId: String): List<Beneficiary> = invoke(householdId)
}
