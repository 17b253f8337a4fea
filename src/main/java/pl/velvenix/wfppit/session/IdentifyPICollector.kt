/*
 * Serializable collector-identification settings: the nested verification, search, witness and ID
 * configurations plus flags, with read-only aliases over them. Only constructor properties are
 * encoded. The aliases have no backing fields, so they never appear in the serialized form and
 * just forward to a stored value.
 */
package pl.velvenix.wfppit.session

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class IdentifyPICollector(
    val beneficiaryIdentification: BeneficiaryIdentification,
    val verifyHouseholdID: VerifyHouseholdID,
    val verifyHouseholdName: VerifyHouseholdName,
    val verifyDocumentID: VerifyDocumentID,
    val verifyByMultipleDocuments: VerifyByMultipleDocuments,
    val searchByFields: SearchByFields,
    @Required val addCollector: Boolean = false,
    val compoundFieldSearch: CompoundFieldSearch,
    val witness: WitnessConfiguration,
    val addID: AddIDConfiguration,
    val showAdditionalCollectorInfo: Boolean = true,
    val allowPendingBeneficiaryValidation: Boolean = false,
    val allowHouseholdBeneficiariesGroup: Boolean = false,
    val showCardInformationTemplate: Boolean,
    val nameSearchDisplayHouseholdType: NameSearchDisplayHouseholdType = NameSearchDisplayHouseholdType.NONE
) {
    // The names the verify-method screens read these settings under.
    val householdId: VerifyHouseholdID get() = verifyHouseholdID
    val householdName: VerifyHouseholdName get() = verifyHouseholdName
    val personalId: VerifyDocumentID get() = verifyDocumentID
    val multipleDocuments: VerifyByMultipleDocuments get() = verifyByMultipleDocuments
    /**
     * These five all read allowHouseholdBeneficiariesGroup, so changing that one flag switches
     * household grouping, search, lost cards and multiple beneficiaries together.
     */
    val householdGrouping: Boolean get() = allowHouseholdBeneficiariesGroup
    val groupByHousehold: Boolean get() = allowHouseholdBeneficiariesGroup
    val householdSearch: Boolean get() = allowHouseholdBeneficiariesGroup
    /**
     * A new EnabledSetting is built on each read.
     */
    val lostCards: EnabledSetting get() = EnabledSetting(allowHouseholdBeneficiariesGroup)
    val multipleBeneficiaries: EnabledSetting get() = EnabledSetting(allowHouseholdBeneficiariesGroup)
    val displayNameType: NameSearchDisplayHouseholdType get() = nameSearchDisplayHouseholdType
    val nameDisplayType: NameSearchDisplayHouseholdType get() = nameSearchDisplayHouseholdType
    val showCardInfo: Boolean get() = showCardInformationTemplate
    val witnessSettings: WitnessConfiguration get() = witness
    val uniqueIdentifiers: CompoundFieldSearch get() = compoundFieldSearch
}
