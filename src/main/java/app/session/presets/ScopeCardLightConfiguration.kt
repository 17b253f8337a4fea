/*
 * Supplies the ScopeCard-light preset, one of two presets here, along with
 * ScopeCardNfcViewConfiguration, that pass useNewSendAndReceiveEndpoints and an itemType. Apart
 * from the item type, the payment subtype and the scanner settings, its arguments match
 * ScopeCardNfcViewConfiguration, so keeping the two aligned means editing both files. Unlike the
 * remaining presets, it also supplies witness document types and a distribution pager list, while
 * requireBeneficiaryId stays on even though pre-assigned verification is off.
 */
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
import pl.velvenix.domain.common.types.ItemType

/**
 * Training-mode preset where both the allowed item type and the payment subtype are
 * SCOPECARD_LIGHT, so the two should change together. It offers English and French, turns on
 * syncOnlySelectedSubType, makes pre-assigned instrument verification optional, and leaves
 * the scanner at its defaults.
 */
object ScopeCardLightConfiguration {
    /**
     * The witness list names five collector documents in a fixed order: birth certificate,
     * national ID, passport, ration card and refugee card. It is typed with AddCollectorDocument
     * from the distribution UI package, while fieldsForAddingNewCollector stays empty.
     * distributionPagerElements sets two screens, FOR_DISTRIBUTION before DISTRIBUTED. Besides
     * this preset, only ScopeCardNfcViewConfiguration passes this argument, so every other preset
     * gets ConfigurationModel's default.
     */
    val configuration = ConfigurationModel(
        useNewSendAndReceiveEndpoints = true,
        itemType = ItemType.SCOPECARD_LIGHT,
        supportedLanguages = listOf(Language.ENGLISH, Language.FRENCH),
        nfcScanAvailable = NfcScanAvailable(),
        availablePISubTypes = listOf(PaymentInstrumentSubType.SCOPECARD_LIGHT),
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
