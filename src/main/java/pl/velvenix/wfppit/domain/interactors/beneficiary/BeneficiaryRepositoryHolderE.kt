package pl.velvenix.wfppit.domain.interactors.beneficiary

import pl.velvenix.wfppit.data.BeneficiariesRepository

/**
 * Only holds a BeneficiariesRepository reference and has no behaviour.
 */
class BeneficiaryRepositoryHolderE(val beneficiariesRepository: BeneficiariesRepository)
