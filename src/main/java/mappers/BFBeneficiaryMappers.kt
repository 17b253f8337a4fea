package mappers

import app.beneficiary.Beneficiary2
import app.beneficiary.HouseholdMembership2
import app.data.entities.BeneficiaryWithHouseholds

/**
 * A stored Burkina Faso beneficiary with the households it is a member of.
 */
fun BeneficiaryWithHouseholds.toBeneficiaryP(): Beneficiary2 = Beneficiary2(
    beneficiary.id,
    beneficiary.firstName,
    beneficiary.lastName,
    beneficiary.householdId,
    beneficiary.householdName,
    beneficiary.realHouseholdId,
    beneficiary.idNumber,
    beneficiary.idType,
    householdMembership.map { HouseholdMembership2(it.householdId, it.householdName, it.realHouseholdId) }
)
