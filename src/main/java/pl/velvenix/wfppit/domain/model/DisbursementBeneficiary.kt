/*
 * Parcelable record of a disbursement beneficiary that can pass through Android Bundles, with a
 * flag marking the main beneficiary.
 */
package pl.velvenix.wfppit.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DisbursementBeneficiary(
    val id: String,
    val name: String,
    val isMainBeneficiary: Boolean,
    val documentType: String?,
) : Parcelable
