/*
 * Parcelable bundle of an ID number, its type, and whether it is added or edited.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ZWBeneficiaryDocumentFlowData(
    val idNumber: String,
    val idType: String,
    val type: ZWAddEditIdOperationType
) : Parcelable
