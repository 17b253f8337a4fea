package pl.velvenix.wfppit.domain.interactors.beneficiary

/** The name the distribution view models take BeneficiaryRepositoryHolderD under. */
typealias GetBeneficiariesByHouseholdId = BeneficiaryRepositoryHolderD
