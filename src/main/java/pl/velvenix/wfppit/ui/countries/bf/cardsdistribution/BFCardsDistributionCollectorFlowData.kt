/*
 * Carries the chosen beneficiary and a verified-document flag between screens as a Parcelable. The
 * beneficiary is written first by its own writeToParcel, then the flag as an int, and
 * createFromParcel reads them back in that same order.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution

import android.os.Parcel
import android.os.Parcelable

data class BFCardsDistributionCollectorFlowData(
    val selectedBeneficiary: BFBeneficiaryFlowData,
    val hasAlreadyVerifiedDocument: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        selectedBeneficiary.writeToParcel(out, flags)
        // The flag is stored as 1 or 0, and any nonzero int reads back as true.
        out.writeInt(if (hasAlreadyVerifiedDocument) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<BFCardsDistributionCollectorFlowData> {
        override fun createFromParcel(`in`: Parcel) = BFCardsDistributionCollectorFlowData(
            selectedBeneficiary = BFBeneficiaryFlowData.CREATOR.createFromParcel(`in`),
            hasAlreadyVerifiedDocument = `in`.readInt() != 0
        )

        override fun newArray(size: Int): Array<BFCardsDistributionCollectorFlowData?> = arrayOfNulls(size)
    }
}
