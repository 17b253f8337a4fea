/*
 * Parcelable beneficiary record that can travel in a Bundle; the ID number and type name may be
 * null, and a non-null addOrEditBeneficiaryId holds the document data and its add or edit type.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pl.velvenix.wfppit.domain.model.HouseholdMembership

@Parcelize
data class ZWBeneficiaryFlowData(
    val id: String,
    val name: String,
    val householdId: String,
    val householdName: String,
    val idNumber: String?,
    val idTypeName: String?,
    val householdMembership: List<HouseholdMembership>,
    val addOrEditBeneficiaryId: ZWBeneficiaryDocumentFlowData?,
) : Parcelable
