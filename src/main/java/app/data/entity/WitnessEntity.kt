/*
 * Defines the Room row for a witness, identified by document number and type plus a first and last
 * name, and tied to a distribution through distribution_id. The record id is generated when null.
 * idNumber, idType, firstName and lastName have no @ColumnInfo, so their column names are the
 * property names.
 */
package app.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "disbursement_witnesses")
data class WitnessEntity(
    @androidx.room.ColumnInfo(name = "distribution_id")
    @JvmField
    var witnessDistributionId: Int?,
    @androidx.room.ColumnInfo(name = "witness_id")
    @JvmField
    @PrimaryKey(autoGenerate = true) val recordId: Int?,
    @JvmField
    val idNumber: String,
    @JvmField
    val idType: String,
    @JvmField
    val firstName: String,
    @JvmField
    val lastName: String,
) {
    override fun toString(): String {
        return "WitnessEntity(idNumber=$idNumber, idType=$idType, firstName=$firstName, lastName=$lastName, witnessDistributionId=$witnessDistributionId, id=$recordId)"
    }

    // Hashes the properties in the same order as toString lists them.
    override fun hashCode(): Int {
        var result = idNumber.hashCode()
        result = 31 * result + idType.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + (witnessDistributionId?.hashCode() ?: 0)
        result = 31 * result + (recordId?.hashCode() ?: 0)
        return result
    }
}
