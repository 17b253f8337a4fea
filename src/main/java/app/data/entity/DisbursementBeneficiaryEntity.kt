/*
 * Defines the Room row for a beneficiary, keyed by a caller-supplied string id, with a name, an
 * optional document type and a main-beneficiary flag. Its hashCode covers the same four properties
 * that the generated equals compares, so equal rows hash equally.
 */
package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "disbursement_beneficiaries")
data class DisbursementBeneficiaryEntity(
    @PrimaryKey @ColumnInfo(name = "beneficiary_id") val id: String,
    @ColumnInfo(name = "beneficiary_name") val name: String,
    @ColumnInfo(name = "beneficiary_document_type") val documentType: String?,
    @ColumnInfo(name = "beneficiary_is_main") val isMainBeneficiary: Boolean,
) {
    override fun toString(): String {
        return "DisbursementBeneficiaryEntity(id=$id, name=$name, isMainBeneficiary=$isMainBeneficiary, documentType=$documentType)"
    }

    // Hashes the properties in the same order as toString lists them.
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        // The flag becomes 1 or 0, so a main beneficiary adds 1 at this step.
        result = 31 * result + (if (isMainBeneficiary) 1 else 0)
        result = 31 * result + (documentType?.hashCode() ?: 0)
        return result
    }
}
