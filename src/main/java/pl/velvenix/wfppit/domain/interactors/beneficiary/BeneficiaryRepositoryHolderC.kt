package pl.velvenix.wfppit.domain.interactors.beneficiary

import pl.velvenix.wfppit.data.BeneficiariesRepository
import pl.velvenix.wfppit.domain.model.Beneficiary

/**
 * Holds a BeneficiariesRepository reference; invoking it reads all stored beneficiaries. The
 * distribution view models take it under the name GetBeneficiaries.
 */
class BeneficiaryRepositoryHolderC(val beneficiariesRepository: BeneficiariesRepository) {
    suspend operator fun invoke(): List<Beneficiary> = beneficiariesRepository.getBeneficiaries()

    val repository: BeneficiariesRepository get() = beneficiariesRepository

    suspend fun refreshBeneficiaries(): List<Beneficiary> = invoke()
}
