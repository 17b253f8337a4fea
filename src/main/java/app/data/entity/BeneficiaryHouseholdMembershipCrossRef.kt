/*
 * Join-table row linking one beneficiary to one household membership, so either side can have many
 * links.
 */
package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The composite primary key allows each beneficiary–household pair only once. No tableName is
 * given, so Room names the table after the class.
 */
@Entity(primaryKeys = ["beneficiaryId", "householdId"])
data class BeneficiaryHouseholdMembershipCrossRef (

    @ColumnInfo(name = "beneficiaryId")
    val beneficiaryId: String,

    @ColumnInfo(name = "householdId")
    val householdId: String

)
