package app.data.entity

import androidx.room.Embedded
import androidx.room.Relation

data class BeneficiaryWithHouseholds(
    @Embedded
    val beneficiary: BeneficiaryEntity,

    @Relation(
        entity = HouseholdMembershipEntity::class,
        parentColumn = "id",
        entityColumn = "householdId")
    val householdMembership: List<HouseholdMembershipEntity>
)
