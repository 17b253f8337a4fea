/*
 * Bundles the beneficiary, the card to hand out and an optional witness into one Parcelable passed
 * between distribution screens. The fields are written in declaration order, and createFromParcel
 * must read them in that same order because the parcel holds no field names.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution

import android.os.Parcel
import android.os.Parcelable

data class BFCardsTeldaTixData(
    val selectedBeneficiary: BFBeneficiaryFlowData,
    val cardToDistribution: BFCardFlowData,
    val witness: BFWitnessFlowData?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        selectedBeneficiary.writeToParcel(out, flags)
        cardToDistribution.writeToParcel(out, flags)
        // A 0 or 1 marker comes before the witness so the reader knows whether witness data
        // follows; a null witness writes only the 0.
        if (witness == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            witness.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BFCardsTeldaTixData> {
            override fun createFromParcel(`in`: Parcel) = BFCardsTeldaTixData(
                BFBeneficiaryFlowData.CREATOR.createFromParcel(`in`),
                BFCardFlowData.CREATOR.createFromParcel(`in`),
                if (`in`.readInt() == 0) null else BFWitnessFlowData.CREATOR.createFromParcel(`in`)
            )

            override fun newArray(size: Int): Array<BFCardsTeldaTixData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
