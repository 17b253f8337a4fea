/*
 * Holds a witness's identity document number, document type and name as a Parcelable, writing the
 * four strings in declaration order and reading them back in that order.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution

import android.os.Parcel
import android.os.Parcelable

data class BFWitnessFlowData(
    val idNumber: String,
    val idType: String,
    val firstName: String,
    val lastName: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(idNumber)
        out.writeString(idType)
        out.writeString(firstName)
        out.writeString(lastName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BFWitnessFlowData> {
            // Each read is asserted non-null with !!, so a null string at any of the four
            // positions makes createFromParcel throw.
            override fun createFromParcel(`in`: Parcel) = BFWitnessFlowData(
                `in`.readString()!!,
                `in`.readString()!!,
                `in`.readString()!!,
                `in`.readString()!!
            )

            override fun newArray(size: Int): Array<BFWitnessFlowData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
