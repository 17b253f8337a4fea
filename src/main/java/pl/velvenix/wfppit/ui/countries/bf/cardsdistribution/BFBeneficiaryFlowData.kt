/*
 * Holds a chosen beneficiary with household details, memberships and an optional pending
 * ID-document change, and passes them through a Parcel. toBeneficiary keeps only id, name,
 * memberships and the ID fields; the household id, household name and document data are not passed
 * on. The parcel holds six strings, then a membership count followed by each membership, then a
 * 0/1 flag followed by the document data when the flag is 1. createFromParcel must read in exactly
 * this order.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution

import android.os.Parcel
import android.os.Parcelable
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.HouseholdMembership

class BFBeneficiaryFlowData(
    val id: String,
    val name: String,
    val householdId: String,
    val householdName: String,
    val idNumber: String?,
    val idTypeName: String?,
    val householdMembership: List<HouseholdMembership>,
    val addOrEditBeneficiaryId: BFBeneficiaryDocumentFlowData?
) : Parcelable {

    /**
     * The beneficiary as the name search lists it.
     */
    fun toBeneficiary(): Beneficiary =
        Beneficiary(id = id, name = name, householdMembership = householdMembership, idType = idTypeName, idNumber = idNumber)

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BFBeneficiaryFlowData) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (householdId != other.householdId) return false
        if (householdName != other.householdName) return false
        if (idNumber != other.idNumber) return false
        if (idTypeName != other.idTypeName) return false
        // List equality compares memberships pairwise in order, so the same members in a different
        // order are not equal.
        if (householdMembership != other.householdMembership) return false
        if (addOrEditBeneficiaryId != other.addOrEditBeneficiaryId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + householdId.hashCode()
        result = 31 * result + householdName.hashCode()
        // A null idNumber contributes 0, the same as any other null field here.
        result = 31 * result + (idNumber?.hashCode() ?: 0)
        result = 31 * result + (idTypeName?.hashCode() ?: 0)
        result = 31 * result + householdMembership.hashCode()
        result = 31 * result + (addOrEditBeneficiaryId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BFBeneficiaryFlowData(id=$id, name=$name, householdId=$householdId, householdName=$householdName, idNumber=$idNumber, idTypeName=$idTypeName, householdMembership=$householdMembership, addOrEditBeneficiaryId=$addOrEditBeneficiaryId)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(householdId)
        out.writeString(householdName)
        // writeString accepts null, so the two nullable ID fields come back as null on read.
        out.writeString(idNumber)
        out.writeString(idTypeName)
        // The count goes first so the reader knows how many records follow. For example, two
        // memberships write 2 and then two membership records.
        out.writeInt(householdMembership.size)
        householdMembership.forEach {
            // Each membership writes itself, and the reader uses HouseholdMembership.CREATOR, so
            // both sides depend on that class keeping its own layout in step.
            it.writeToParcel(out, flags)
        }
        // A flag is needed because the nested object may be null and cannot write itself in that
        // case.
        if (addOrEditBeneficiaryId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            addOrEditBeneficiaryId.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BFBeneficiaryFlowData> {
            override fun createFromParcel(parcel: Parcel): BFBeneficiaryFlowData {
                val id = parcel.readString()
                val name = parcel.readString()
                val householdId = parcel.readString()
                val householdName = parcel.readString()
                val idNumber = parcel.readString()
                val idTypeName = parcel.readString()
                val size = parcel.readInt()
                // The count read back is also used as the list's initial capacity.
                val householdMembers = ArrayList<HouseholdMembership>(size)
                for (i in 0 until size) {
                    householdMembers.add(HouseholdMembership.CREATOR.createFromParcel(parcel))
                }
                val hasIdRef = parcel.readInt()
                // Only 0 means absent; any other flag value reads a document record.
                val docFlowData = if (hasIdRef == 0) {
                    null
                } else {
                    BFBeneficiaryDocumentFlowData.CREATOR.createFromParcel(parcel)
                }
                // Only the four required strings are checked with !!, and a null among them throws
                // NullPointerException.
                return BFBeneficiaryFlowData(id!!, name!!, householdId!!, householdName!!, idNumber, idTypeName, householdMembers, docFlowData)
            }

            override fun newArray(size: Int) = arrayOfNulls<BFBeneficiaryFlowData?>(size)
        }
    }
}
