/*
 * Carries an ID number, an ID type and an add-or-edit operation through a Parcel, with equality
 * and hashing over all three fields. writeToParcel writes three strings, the operation by its enum
 * name, and CREATOR reads them back in the same order, so the two must change together.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution

import android.os.Parcel
import android.os.Parcelable

class BFBeneficiaryDocumentFlowData(
    val idNumber: String,
    val idType: String,
    val type: BFAddEditIdOperationType,
) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BFBeneficiaryDocumentFlowData) return false

        if (idNumber != other.idNumber) return false
        if (idType != other.idType) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = idNumber.hashCode()
        result = 31 * result + idType.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "BFBeneficiaryDocumentFlowData(idNumber=$idNumber, idType=$idType, type=$type)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(idNumber)
        out.writeString(idType)
        // The enum is stored by its name, so renaming a constant makes valueOf throw
        // IllegalArgumentException for parcels written under the old name.
        out.writeString(type.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BFBeneficiaryDocumentFlowData> {
            // Each readString()!! throws NullPointerException if a null string is read where a
            // value is expected.
            override fun createFromParcel(parcel: Parcel) = BFBeneficiaryDocumentFlowData(
                parcel.readString()!!,
                parcel.readString()!!,
                BFAddEditIdOperationType.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int): Array<BFBeneficiaryDocumentFlowData?> = arrayOfNulls(size)
        }
    }
}
