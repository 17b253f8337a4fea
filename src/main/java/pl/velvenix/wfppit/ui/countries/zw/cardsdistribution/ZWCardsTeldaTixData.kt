/*
 * Parcelable bundle of the selected beneficiary, the card to hand out, and a witness that may be
 * null.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ZWCardsTeldaTixData(
    val selectedBeneficiary: ZWBeneficiaryFlowData,
    val cardToDistribution: ZWCardFlowData,
    val witness: ZWWitnessFlowData?,
) : Parcelable
