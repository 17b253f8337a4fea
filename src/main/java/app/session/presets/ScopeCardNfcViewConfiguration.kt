package app.session.presets

import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.session.AddIDConfiguration
import pl.velvenix.wfppit.session.BeneficiaryData
import pl.velvenix.wfppit.session.BeneficiaryIdentification
import pl.velvenix.wfppit.session.CollectorTemplate
import pl.velvenix.wfppit.session.CompoundFieldSearch
import pl.velvenix.wfppit.session.ConfigurationModel
import pl.velvenix.wfppit.session.Confirmation
import pl.velvenix.wfppit.session.DistributeCard
import pl.velvenix.wfppit.session.DistributionPagerElementScreenType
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
import pl.velvenix.wfppit.ui.teldatix.distribute.AddCollectorDocument
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import pl.velvenix.domain.common.types.ItemType

/**
 * Training-mode ScopeCard preset where both the item type and the payment subtype are SCOPECARD.
 * It is the only preset here that sets defaultScannerViewType, choosing ScannerViewType.NFC. The
 * read-view and device-camera scan sources are both switched on as well.
 */
object ScopeCardNfcViewConfiguration {
    /**
     * Apart from the item type, the payment subtype and the scanner arguments, this matches
     * ScopeCardLightConfiguration. Both offer English and French, turn
     * syncOnlySelectedSubType on, make pre-assigned verification optional, list the same five
     * collector ID types in the same order, and use the two-screen FOR_DISTRIBUTION then
     * DISTRIBUTED flow.
     */
    val configuration = ConfigurationModel(
        useNewSendAndReceiveEndpoints = true,
        itemType = ItemType.SCOPECARD,
        supportedLanguages = listOf(Language.ENGLISH, Language.FRENCH),
        nfcScanAvailable = NfcScanAvailable(
            distributeNfcScanAvailable = true,
            verificationNfcScanAvailable = true,
            defaultScannerViewType = ScannerViewType.NFC,
        ),
        availablePISubTypes = listOf(PaymentInstrumentSubType.SCOPECARD),
        syncOnlySelectedSubType = true,
        customScannedIDCodeProcessing = false,
        identifyPICollector = IdentifyPICollector(
            beneficiaryIdentification = BeneficiaryIdentification(),
            verifyHouseholdID = VerifyHouseholdID(false),
            verifyHouseholdName = VerifyHouseholdName(verifyHouseholdName = false),
            verifyDocumentID = VerifyDocumentID(false),
            verifyByMultipleDocuments = VerifyByMultipleDocuments(false),
            searchByFields = SearchByFields(false),
            compoundFieldSearch = CompoundFieldSearch(false),
            witness = WitnessConfiguration(false),
            addID = AddIDConfiguration(false),
            showAdditionalCollectorInfo = false,
            showCardInformationTemplate = true,
        ),
        verifyPreAssignedPI = VerifyPreAssignedPI(verifyPreAssignedPI = false),
        distributeCard = DistributeCard(requireBeneficiaryId = true),
        confirmation = Confirmation(collectorTemplate = CollectorTemplate.PERSONAL_ID_TEMPLATE),
        beneficiaryData = BeneficiaryData(
            fieldsForAddingNewCollector = emptyList(),
            witnessDocumentTypes = listOf(
                AddCollectorDocument.BIRTH_CERTIFICATE,
                AddCollectorDocument.NATIONAL_ID,
                AddCollectorDocument.PASSPORT,
                AddCollectorDocument.RATION_CARD,
                AddCollectorDocument.REFUGEE_CARD
            )
        ),
        distributionPagerElements = listOf(
            DistributionPagerElementScreenType.FOR_DISTRIBUTION,
            DistributionPagerElementScreenType.DISTRIBUTED
        ),
    )

}
