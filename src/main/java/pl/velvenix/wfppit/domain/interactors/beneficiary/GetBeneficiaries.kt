package pl.velvenix.wfppit.domain.interactors.beneficiary

/** The name the distribution view models take BeneficiaryRepositoryHolderC under. */
typealias GetBeneficiaries = BeneficiaryRepositoryHolderC
