/*
 * Carries a card's id, barcode, scopecard number, box number, household id and last action date
 * through a Parcel, with equality and hashing over those six fields. cardBoxNumber and number are
 * computed getters that return boxNumber and scopecardNumber, so they add no state. The parcel
 * holds the six strings in declaration order, and CREATOR reads them back in the same order with
 * each one required to be non-null.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution

import android.os.Parcel
import android.os.Parcelable

class BFCardFlowData(
    val id: String,
    val barcode: String,
    val scopecardNumber: String,
    val boxNumber: String,
    val householdId: String,
    val lastActionDate: String
) : Parcelable {

    /** The box the card is in, under the name the card verification screen reads. */
    val cardBoxNumber: String get() = boxNumber

    /** The scopecard number, under the name the distribution confirmation screen reads. */
    val number: String get() = scopecardNumber

    override fun describeContents() = 0

    /**
     * Only the six stored fields are compared; the two alias getters follow from them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BFCardFlowData) return false

        if (id != other.id) return false
        if (barcode != other.barcode) return false
        if (scopecardNumber != other.scopecardNumber) return false
        if (boxNumber != other.boxNumber) return false
        if (householdId != other.householdId) return false
        if (lastActionDate != other.lastActionDate) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + barcode.hashCode()
        result = 31 * result + scopecardNumber.hashCode()
        result = 31 * result + boxNumber.hashCode()
        result = 31 * result + householdId.hashCode()
        result = 31 * result + lastActionDate.hashCode()
        return result
    }

    override fun toString(): String {
        return "BFCardFlowData(id=$id, barcode=$barcode, scopecardNumber=$scopecardNumber, boxNumber=$boxNumber, householdId=$householdId, lastActionDate=$lastActionDate)"
    }

    /**
     * All six values are strings, so swapping two writes, or two reads in CREATOR, would not fail
     * and would silently exchange field values.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(barcode)
        out.writeString(scopecardNumber)
        out.writeString(boxNumber)
        out.writeString(householdId)
        // lastActionDate is written as stored text and is never parsed here.
        out.writeString(lastActionDate)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BFCardFlowData> {
            // Any null string read back throws NullPointerException through the !! on that
            // argument.
            override fun createFromParcel(parcel: Parcel) = BFCardFlowData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )

            override fun newArray(size: Int) = arrayOfNulls<BFCardFlowData?>(size)
        }
    }
}
