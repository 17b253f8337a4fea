/*
 * Converts beneficiary records between data, domain and flow shapes, passing every ID type through
 * localizedValue, which asks the document helper for a display name. Household fields come from
 * membership lists, with the first membership supplying the single household id and name.
 */
package app.mapping

import app.beneficiary.BFBeneficiaryData
import app.beneficiary.BFHouseholdMembershipData
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.HouseholdMembership
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFBeneficiaryFlowData
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper

class DefaultBeneficiaryFlowMapper(
    private val documentHelper: DocumentHelper
) : BeneficiaryFlowMapper {
    /**
     * Name joins first and last with a space and trims, so a null firstName with lastName Doe
     * gives Doe; a null membership list maps to an empty one.
     */
    override fun toFlowData(beneficiary: BFBeneficiaryData): BFBeneficiaryFlowData = BFBeneficiaryFlowData(
        id = beneficiary.id,
        name = "${beneficiary.firstName ?: ""} ${beneficiary.lastName}".trim(),
        householdId = beneficiary.householdId,
        householdName = beneficiary.householdName,
        idNumber = beneficiary.idNumber,
        idTypeName = localizedValue(beneficiary.idType),
        householdMembership = beneficiary.householdMembership?.map {
            HouseholdMembership(
                householdId = it.householdId,
                householdName = it.householdName
            )
        } ?: listOf(),
        addOrEditBeneficiaryId = null
    )

    /**
     * first() throws NoSuchElementException when the domain beneficiary has no household
     * membership; null names become empty strings.
     */
    override fun toBeneficiaryData(beneficiary: Beneficiary): BFBeneficiaryData = BFBeneficiaryData(
        id = beneficiary.id,
        firstName = beneficiary.firstName ?: "",
        lastName = beneficiary.lastName ?: "",
        idNumber = beneficiary.idNumber,
        idType = localizedValue(beneficiary.idType),
        householdId = beneficiary.householdMembership.first().householdId,
        householdName = beneficiary.householdMembership.first().householdName,
        realHouseholdId = "",
        householdMembership = beneficiary.householdMembership.map {
            BFHouseholdMembershipData(
                householdId = it.householdId,
                householdName = it.householdName,
                beneficiaryName = ""
            )
        }
    )

    /**
     * Uses the ready-made name instead of joining parts and passes the membership list through
     * unchanged; first() again throws on an empty list.
     */
    override fun toFlowDataShort(beneficiary: Beneficiary): BFBeneficiaryFlowData =
        BFBeneficiaryFlowData(
            id = beneficiary.id,
            name = beneficiary.name ?: "",
            householdId = beneficiary.householdMembership.first().householdId,
            householdName = beneficiary.householdMembership.first().householdName,
            idNumber = beneficiary.idNumber,
            idTypeName = localizedValue(beneficiary.idType),
            householdMembership = beneficiary.householdMembership,
            addOrEditBeneficiaryId = null
        )

    // Falls back to the raw value when no non-blank localized text is found
    fun localizedValue(value: String?): String? =
        value
            ?.let { documentHelper.findDocumentByType(it).name }
            ?.takeIf { it.isNotBlank() }
            ?: value
}
