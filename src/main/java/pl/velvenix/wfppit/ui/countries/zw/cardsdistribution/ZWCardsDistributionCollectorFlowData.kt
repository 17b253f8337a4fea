/*
 * Parcelable pair of the selected beneficiary and a flag telling whether their document was
 * already verified.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ZWCardsDistributionCollectorFlowData(
    val selectedBeneficiary: ZWBeneficiaryFlowData,
    val hasAlreadyVerifiedDocument: Boolean
) : Parcelable
