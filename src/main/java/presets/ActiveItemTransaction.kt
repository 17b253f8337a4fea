/*
 * Holds a single preset ConfigurationModel in a Kotlin singleton. The model is built once, when
 * the object is first accessed, and every reader then shares it through the read-only
 * configuration property. The preset pairs English and Arabic with SCOPECARD disbursement and NFC
 * scanning with both printing flags. Its collector search is led by household name and document
 * ID. Every setting left out of the constructor call falls back to ConfigurationModel's defaults.
 */
package presets

import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.session.AddIDConfiguration
import pl.velvenix.wfppit.session.BeneficiaryData
import pl.velvenix.wfppit.session.BeneficiaryIdentification
import pl.velvenix.wfppit.session.CardInformation
import pl.velvenix.wfppit.session.CollectorTemplate
import pl.velvenix.wfppit.session.CompoundFieldSearch
import pl.velvenix.wfppit.session.ConfigurationModel
import pl.velvenix.wfppit.session.Confirmation
import pl.velvenix.wfppit.session.DistributeCard
import pl.velvenix.wfppit.session.IdentifyPICollector
import pl.velvenix.wfppit.session.Language
import pl.velvenix.wfppit.session.NameSearchDisplayHouseholdType
import pl.velvenix.wfppit.session.NfcScanAvailable
import pl.velvenix.wfppit.session.SearchByBeneficiaryName
import pl.velvenix.wfppit.session.SearchByFields
import pl.velvenix.wfppit.session.VerifyByMultipleDocuments
import pl.velvenix.wfppit.session.VerifyDocumentID
import pl.velvenix.wfppit.session.VerifyHouseholdID
import pl.velvenix.wfppit.session.VerifyHouseholdName
import pl.velvenix.wfppit.session.VerifyPreAssignedPI
import pl.velvenix.wfppit.session.WitnessConfiguration
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType

/** Preset configuration model. */
object ActiveItemTransaction {
    /**
     * Household-ID lookup is off, while household-name lookup is on and relabelled with the
     * family_booklet string. Document ID is on, multiple-document verification cannot be skipped,
     * and witnesses and adding an ID are both off. The household-name route gets the custom label,
     * yet showPrompt picks HOUSEHOLD_ID, so changing one does not change the other. Manual
     * override offers no primary or secondary documents, and pre-assigned cards show household ID
     * and box. Receipts and receiptSignatures are not passed, so they take their defaults rather
     * than the food_distribution mapping used in other presets.
     */
    val configuration = ConfigurationModel(
        languages = listOf(Language.ENGLISH, Language.ARABIC),
        nfcScanEnabled = NfcScanAvailable(nfcPrintingEnabled = true, facepayPrintingEnabled = true, scannerViewType = ScannerViewType.NFC),
        disbursementCards = listOf(PaymentInstrumentSubType.SCOPECARD),
        manualOverrideDocument = BeneficiaryData(
            secondaryDocuments = emptyList(),
            primaryDocuments = emptyList()
        ),
        collectPin = IdentifyPICollector(
            verifyByBeneficiaryId = BeneficiaryIdentification(),            verifyByHouseholdIdIdentification = VerifyHouseholdID(false),
            verifyByHouseholdNameIdentification = VerifyHouseholdName(true, searchNameLabel = R.string.family_booklet),
            verifyByIDIdentification = VerifyDocumentID(true),
            verifyByMultipleDocuments = VerifyByMultipleDocuments(allowSkip = false),
            searchByFields = SearchByFields(
                enabled = true,
                searchByBeneficiaryName = SearchByBeneficiaryName(instructionText = null),
            ),
            compoundFieldSearch = CompoundFieldSearch(resources = null),
            witnessConfiguration =  WitnessConfiguration(allowWitness = false),
            addIDConfiguration = AddIDConfiguration(showAddId = false),
            showFingerprintScanner = false,
            enableFingerprintScanForName = true,
            enableFingerprintScanForID = true,
            enableFingerprintScanForHouseholdId = true,
            showPrompt = NameSearchDisplayHouseholdType.HOUSEHOLD_ID
        ),
        verifyPreAssignedPI = VerifyPreAssignedPI(
            enabled = true,
            modalInstructionText = "",
            cardInformationTypeToDisplay = listOf(CardInformation.HOUSEHOLD_ID, CardInformation.BOX)
        ),
        distributeCard = DistributeCard(
            enabled = true
        ),
        confirmation = Confirmation(
            printAllDocuments = CollectorTemplate.PERSONAL_ID_TEMPLATE
        ),
        changeDistributorEnabled = true,
        changeWarehouseEnabled = false,
        appcenterToken = "https://install.appcenter.ms/users/example-user/apps/example-app/distribution_groups/production"
    )
}
