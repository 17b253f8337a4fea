/*
 * Pairs a personal document with its beneficiary so both travel together as one Parcelable.
 */
package pl.velvenix.wfppit.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PersonalDocumentWithBeneficiary(
    val personalDocument: PersonalDocument,
    val beneficiary: Beneficiary
) : Parcelable
