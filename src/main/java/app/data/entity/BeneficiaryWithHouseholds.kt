/*
 * Result type that Room fills with one beneficiary row plus the household memberships reached
 * through the cross-reference table.
 */
package app.data.entity

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

/**
 * Room matches the beneficiary's id to the cross-ref beneficiaryId, then the cross-ref householdId
 * to HouseholdMembershipEntity.householdId. A beneficiary without cross-ref rows gets an empty
 * list.
 */
data class BeneficiaryWithHouseholds(
    @Embedded
    val beneficiary: BeneficiaryEntity,

    @Relation(
        entity = HouseholdMembershipEntity::class,
        parentColumn = "id",
        associateBy = Junction(BeneficiaryHouseholdMembershipCrossRef::class, parentColumn = "beneficiaryId", entityColumn = "householdId"),
        entityColumn = "householdId")
    val householdMembership: List<HouseholdMembershipEntity>
)
