package pl.velvenix.wfppit.domain.interactors.beneficiary

import pl.velvenix.wfppit.data.BeneficiariesRepository
import pl.velvenix.wfppit.domain.model.Beneficiary

/**
 * GetBeneficiariesByHouseholdName, as the view models name it: reads the beneficiaries by household name.
 */
class BeneficiaryRepositoryHolderE(val beneficiariesRepository: BeneficiariesRepository) {
    val repository: BeneficiariesRepository get() = beneficiariesRepository

    suspend operator fun invoke(householdName: String): List<Beneficiary> = beneficiariesRepository.getBeneficiariesByHouseholdName(householdName)
}
