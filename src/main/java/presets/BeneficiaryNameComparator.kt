/*
 * Supplies a preset ConfigurationModel through a Kotlin singleton whose configuration property is
 * built on first access and then reused. It serves English and French, issues SCOPECARD cards, and
 * enables NFC with both printing flags and the NFC scanner view. Every other argument equals the
 * BatchSpinnerSelectionListener preset, which differs only in using SCOPECARD_LIGHT and a default
 * NfcScanAvailable(). An edit meant for both presets therefore has to be made in each.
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
import pl.velvenix.wfppit.ui.teldatix.distribute.AddCollectorDocument
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType

/** Preset configuration model. */
object BeneficiaryNameComparator {
    /**
     * Receipts and receipt signatures both map DISBURSEMENT to food_distribution, and no other
     * subtype has an entry in either map. Identification leans on document ID and field search by
     * name. The household-ID and household-name verifiers are constructed with false,
     * multiple-document verification disallows skipping, and name search carries no instruction
     * text. Witnesses are allowed with 2 profile photos required, and adding an ID is shown.
     * Pre-assigned card checks display the box alone. Confirmation prints the personal-ID template
     * with showItemsPickedUpBy on, and manual override lists five secondary documents and no
     * primary ones.
     */
    val configuration = ConfigurationModel(
        languages = listOf(Language.ENGLISH, Language.FRENCH),
        nfcScanEnabled = NfcScanAvailable(nfcPrintingEnabled = true, facepayPrintingEnabled = true, scannerViewType = ScannerViewType.NFC),
        disbursementCards = listOf(PaymentInstrumentSubType.SCOPECARD),
        receipts = mapOf(PaymentInstrumentSubType.DISBURSEMENT to R.string.food_distribution),
        receiptSignatures = mapOf(PaymentInstrumentSubType.DISBURSEMENT to R.string.food_distribution),
        changeDistributorEnabled = true,
        changeWarehouseEnabled = false,
        collectPin = IdentifyPICollector(
            verifyByBeneficiaryId = BeneficiaryIdentification(),            verifyByHouseholdIdIdentification = VerifyHouseholdID(false),
            verifyByHouseholdNameIdentification = VerifyHouseholdName(false),
            verifyByIDIdentification = VerifyDocumentID(true),
            verifyByMultipleDocuments = VerifyByMultipleDocuments(allowSkip = false),
            searchByFields = SearchByFields(
                enabled = true,
                searchByBeneficiaryName = SearchByBeneficiaryName(instructionText = null),
            ),
            compoundFieldSearch = CompoundFieldSearch(resources = null),
            witnessConfiguration = WitnessConfiguration(
                allowWitness = true,
                photosInProfileRequired = 2,
            ),
            addIDConfiguration = AddIDConfiguration(
                showAddId = true,
            ),
            showFingerprintScanner = false,
            enableFingerprintScanForName = true,
            enableFingerprintScanForID = true,
            enableFingerprintScanForHouseholdId = true,
            showPrompt = NameSearchDisplayHouseholdType.HOUSEHOLD_NAME
        ),
        verifyPreAssignedPI = VerifyPreAssignedPI(
            enabled = true,
            modalInstructionText = "",
            cardInformationTypeToDisplay = listOf(CardInformation.BOX),
        ),
        distributeCard = DistributeCard(enabled = true),
        confirmation = Confirmation(
            printAllDocuments = CollectorTemplate.PERSONAL_ID_TEMPLATE,
            showItemsPickedUpBy = true,
        ),
        manualOverrideDocument = BeneficiaryData(
            primaryDocuments = emptyList(),
            secondaryDocuments = listOf(
                AddCollectorDocument.BIRTH_CERTIFICATE,
                AddCollectorDocument.NATIONAL_ID,
                AddCollectorDocument.VOTE_CARD,
                AddCollectorDocument.PASSPORT,
                AddCollectorDocument.UNHCR_CARD,
            )
        )
    )
}
