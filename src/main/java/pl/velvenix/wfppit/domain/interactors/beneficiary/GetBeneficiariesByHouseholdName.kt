package pl.velvenix.wfppit.domain.interactors.beneficiary

/** The name the distribution view models take BeneficiaryRepositoryHolderE under. */
typealias GetBeneficiariesByHouseholdName = BeneficiaryRepositoryHolderE
