/*
 * Holds the new-beneficiary details that the PS constructor of DisbursementDistributionEntity
 * builds from domain data. It has no @Entity, so Room creates no table for it. The distribution
 * stores it in one column, with gender already reduced to a code string.
 */
package app.data.entity

import androidx.room.ColumnInfo

// New beneficiary data stored with a distribution record.
data class DisbursementNewBeneficiaryEntity(
    @ColumnInfo(name = "new_beneficiary_name") val name: String,
    @ColumnInfo(name = "new_beneficiary_gender") val gender: String?,
    @ColumnInfo(name = "new_beneficiary_alternate_name") val alternateName: String?,
    @ColumnInfo(name = "new_beneficiary_phone_number") val phone: String?,
    @ColumnInfo(name = "new_beneficiary_household_name") val householdName: String,
    @ColumnInfo(name = "new_beneficiary_household_size") val householdSize: Int,
) {
    override fun toString(): String {
        return "DisbursementNewBeneficiaryEntity(name=$name, gender=$gender, alternateName=$alternateName, phone=$phone, householdName=$householdName, householdSize=$householdSize)"
    }
}
