/*
 * Maps beneficiaries between the domain model, ZWBeneficiary and flow data. Every mapping passes
 * the id type through normalizeDocumentNumber, which swaps a code for its document name from
 * DocumentHelper when one exists. The two domain mappings take household id and name from the
 * first membership entry. The record mapping reads them from the record's own fields instead.
 */
package app.prinonor

import app.zw.model.ZWBeneficiary
import app.zw.model.ZWHouseholdMembership
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.HouseholdMembership
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWBeneficiaryFlowData
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper

class BeneficiaryFlowMapperImpl(
    private val documentHelper: DocumentHelper,
) : BeneficiaryFlowMapper {
    /**
     * first() throws NoSuchElementException when householdMembership is empty, so a beneficiary
     * needs at least one membership. A null name becomes an empty string.
     */
    override fun toFlowData(beneficiary: Beneficiary): ZWBeneficiaryFlowData =
        ZWBeneficiaryFlowData(
            id = beneficiary.id,
            name = (beneficiary.name ?: ""),
            idNumber = beneficiary.idNumber,
            idTypeName = beneficiary.idType?.let { normalizeDocumentNumber(it) },
            householdId = beneficiary.householdMembership.first().householdId,
            householdName = beneficiary.householdMembership.first().householdName,
            householdMembership = beneficiary.householdMembership,
            addOrEditBeneficiaryId = null,
        )

    /**
     * Missing first or last names are stored as empty strings. Memberships are rebuilt one by one
     * as ZWHouseholdMembership holding only id and name.
     */
    override fun toRecord(beneficiary: Beneficiary): ZWBeneficiary =
        ZWBeneficiary(
            id = beneficiary.id,
            firstName = beneficiary.firstName ?: "",
            lastName = beneficiary.lastName ?: "",
            householdId = beneficiary.householdMembership.first().householdId,
            householdName = beneficiary.householdMembership.first().householdName,
            idNumber = beneficiary.idNumber,
            idType = beneficiary.idType?.let { normalizeDocumentNumber(it) },
            householdMembership =
                beneficiary.householdMembership.map {
                    ZWHouseholdMembership(
                        householdId = it.householdId,
                        householdName = it.householdName,
                    )
                },
        )

    /**
     * The name is built by joining the parts and trimming. For example, a null firstName and a
     * lastName of "Moyo" give " Moyo", which trims to "Moyo". A null membership list becomes an
     * empty list.
     */
    override fun toFlowDataFromRecord(beneficiary: ZWBeneficiary): ZWBeneficiaryFlowData =
        ZWBeneficiaryFlowData(
            id = beneficiary.id,
            name = "${beneficiary.firstName ?: ""} ${beneficiary.lastName}".trim(),
            householdId = beneficiary.householdId,
            householdName = beneficiary.householdName,
            idNumber = beneficiary.idNumber,
            idTypeName = beneficiary.idType?.let { normalizeDocumentNumber(it) },
            householdMembership =
                beneficiary.householdMembership?.map {
                    HouseholdMembership(
                        householdId = it.householdId,
                        householdName = it.householdName,
                    )
                } ?: emptyList(),
            addOrEditBeneficiaryId = null,
        )

    /**
     * Returns null for a null code. Otherwise it returns the mapped document name, or the original
     * code when that name is null or blank.
     */
    fun normalizeDocumentNumber(code: String?): String? {
        val documentTypeName = code?.let { documentHelper.findDocumentByType(it).name }
        if (documentTypeName.isNullOrBlank()) return code // no mapped name, keep the original code
        return documentTypeName
    }
}
