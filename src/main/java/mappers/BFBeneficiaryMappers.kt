package mappers

import app.beneficiary.BFBeneficiaryData
import app.beneficiary.BFHouseholdMembershipData
import app.data.entities.BeneficiaryWithHouseholds

/**
 * A stored Burkina Faso beneficiary with the households it is a member of.
 */
fun BeneficiaryWithHouseholds.toBeneficiaryP(): BFBeneficiaryData = BFBeneficiaryData(
    beneficiary.id,
    beneficiary.firstName,
    beneficiary.lastName,
    beneficiary.householdId,
    beneficiary.householdName,
    beneficiary.realHouseholdId,
    beneficiary.idNumber,
    beneficiary.idType,
    householdMembership.map { BFHouseholdMembershipData(it.householdId, it.householdName, it.realHouseholdId) }
)
