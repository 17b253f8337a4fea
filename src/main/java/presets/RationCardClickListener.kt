/*
 * Exposes a preset ConfigurationModel from a Kotlin singleton, created on first access and shared
 * through configuration. It uses English and French, SCOPECARD_LIGHT cards and default NFC
 * settings. Among these presets it has the longest manual-override document list, and it is the
 * one whose name search carries an instruction string. Receipts are not passed, so their defaults
 * apply.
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

/** Preset configuration model. */
object RationCardClickListener {
    /**
     * Multiple-document verification may be skipped and is labelled with
     * household_name_household_id_search. Document ID stays on, and both household verifiers are
     * off. Name search shows the search_by_name instruction and passes false positionally as its
     * second argument, which compiles only while that parameter remains second. Witnesses need 1
     * profile photo, against 2 in the BatchSpinnerSelectionListener preset, and showPrompt is
     * HOUSEHOLD_ID. Manual override lists seven secondary documents: the five shared with that
     * preset, followed by RATION_CARD and ROUTING_SLIP_QR_CODE.
     */
    val configuration = ConfigurationModel(
        languages = listOf(Language.ENGLISH, Language.FRENCH),
        nfcScanEnabled = NfcScanAvailable(),
        disbursementCards = listOf(PaymentInstrumentSubType.SCOPECARD_LIGHT),
        changeDistributorEnabled = true,
        changeWarehouseEnabled = false,
        collectPin = IdentifyPICollector(
            verifyByBeneficiaryId = BeneficiaryIdentification(),
            verifyByHouseholdIdIdentification = VerifyHouseholdID(false),
            verifyByHouseholdNameIdentification = VerifyHouseholdName(false),
            verifyByIDIdentification = VerifyDocumentID(true),
            verifyByMultipleDocuments = VerifyByMultipleDocuments(
                allowSkip = true,
                idLabel = R.string.household_name_household_id_search
            ),
            searchByFields = SearchByFields(
                enabled = true,
                searchByBeneficiaryName = SearchByBeneficiaryName(
                    instructionText = R.string.search_by_name,
                    false,
                ),
            ),
            compoundFieldSearch = CompoundFieldSearch(resources = null),
            witnessConfiguration = WitnessConfiguration(
                allowWitness = true,
                photosInProfileRequired = 1,
            ),
            addIDConfiguration = AddIDConfiguration(
                showAddId = true,
            ),
            showFingerprintScanner = false,
            enableFingerprintScanForName = true,
            enableFingerprintScanForID = true,
            enableFingerprintScanForHouseholdId = true,
            showPrompt = NameSearchDisplayHouseholdType.HOUSEHOLD_ID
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
                AddCollectorDocument.RATION_CARD,
                AddCollectorDocument.ROUTING_SLIP_QR_CODE
            )
        )
    )
}
