/*
 * Provides a preset ConfigurationModel through a Kotlin object, built when the object is first
 * used and read via configuration. Unlike the other presets, it passes ItemType.VIBES_CARDS as the
 * transaction type and VIBES_CARD as the disbursement card. It keeps collector search narrow and
 * confirms with the multiple-documents template.
 */
package presets

import pl.velvenix.domain.common.types.ItemType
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
import pl.velvenix.wfppit.session.NfcScanAvailable
import pl.velvenix.wfppit.session.SearchByFields
import pl.velvenix.wfppit.session.VerifyByMultipleDocuments
import pl.velvenix.wfppit.session.VerifyDocumentID
import pl.velvenix.wfppit.session.VerifyHouseholdID
import pl.velvenix.wfppit.session.VerifyHouseholdName
import pl.velvenix.wfppit.session.VerifyPreAssignedPI
import pl.velvenix.wfppit.session.WitnessConfiguration

/** Preset configuration model. */
object DeleteItemsTransaction {
    /**
     * The leading positional false fills ConfigurationModel's first parameter, so it must stay
     * first; the named arguments after it can be reordered freely. Document-ID verification is off
     * but labelled with national_id, field search is disabled, and compound search gets one
     * resource, family_booklet, instead of null. Multiple-document verification may be skipped,
     * witnesses and adding an ID are off, and showPrompt is null. Of the fingerprint-scan flags,
     * just the name flag is passed, so the ID and household-ID flags take their defaults.
     * Pre-assigned cards show batch and box, and manual override offers no documents.
     */
    val configuration = ConfigurationModel(
        false,
        transactionType = ItemType.VIBES_CARDS,
        languages = listOf(Language.ENGLISH, Language.ARABIC),
        nfcScanEnabled = NfcScanAvailable(),
        disbursementCards = listOf(PaymentInstrumentSubType.VIBES_CARD),
        changeWarehouseEnabled = false,
        collectPin = IdentifyPICollector(
            verifyByBeneficiaryId = BeneficiaryIdentification(
            ),
            verifyByHouseholdIdIdentification = VerifyHouseholdID(false),
            verifyByHouseholdNameIdentification = VerifyHouseholdName(false),
            verifyByIDIdentification = VerifyDocumentID(
                false,
                searchIdLabel = R.string.national_id
            ),
            verifyByMultipleDocuments = VerifyByMultipleDocuments(allowSkip = true),
            searchByFields = SearchByFields(enabled = false),
            compoundFieldSearch = CompoundFieldSearch(
                listOf(
                    R.string.family_booklet
                )
            ),
            witnessConfiguration = WitnessConfiguration(allowWitness = false),
            addIDConfiguration = AddIDConfiguration(showAddId = false),
            showFingerprintScanner = false,
            enableFingerprintScanForName = true,
            showPrompt = null
        ),
        verifyPreAssignedPI = VerifyPreAssignedPI(
            enabled = true,
            modalInstructionText = "",
            cardInformationTypeToDisplay = listOf(CardInformation.BATCH, CardInformation.BOX)
        ),
        distributeCard = DistributeCard(enabled = true),
        confirmation = Confirmation(
            printAllDocuments = CollectorTemplate.MULTIPLE_DOCUMENTS_TEMPLATE,
        ),
        manualOverrideDocument = BeneficiaryData(
            primaryDocuments = emptyList(),
            secondaryDocuments = emptyList()
        ),
        appcenterToken = "https://install.appcenter.ms/users/example-user/apps/example-app/distribution_groups/production",
    )
}
