package mappers

import app.data.entities.BeneficiaryWithHouseholds
import app.zw.model.ZWBeneficiary
import app.zw.model.ZWHouseholdMembership

/**
 * A stored beneficiary with the households it is a member of.
 */
fun BeneficiaryWithHouseholds.toZWBeneficiary(): ZWBeneficiary = ZWBeneficiary(
    id = beneficiary.id,
    firstName = beneficiary.firstName,
    lastName = beneficiary.lastName,
    householdId = beneficiary.householdId,
    householdName = beneficiary.householdName,
    idNumber = beneficiary.idNumber,
    idType = beneficiary.idType,
    householdMembership = householdMembership.map { ZWHouseholdMembership(it.householdId, it.householdName) }
)
