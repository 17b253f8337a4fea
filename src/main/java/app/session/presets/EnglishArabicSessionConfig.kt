/*
 * Holds one ready-made ConfigurationModel for an English and Arabic session on bank card and PIN
 * instruments. It sits on a singleton object, so callers read a shared value rather than build
 * their own. Every flag passed to IdentifyPICollector is false except showCardInformationTemplate.
 * Both lists given to BeneficiaryData are empty, which matches witness being switched off.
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

/**
 * Among these presets, it alone passes false to both SearchByFields and VerifyDocumentID, and it
 * alone lists Arabic. It leaves syncOnlySelectedSubType at the ConfigurationModel default. Editing
 * a value here changes this preset only, because each preset object builds its own separate
 * ConfigurationModel.
 */
object EnglishArabicSessionConfig {
    /**
     * Built once when the object is first accessed, so every caller shares this one instance.
     * Pre-assigned instrument verification is required, but no cardInformationTemplate are given, so it takes
     * whatever default VerifyPreAssignedPI declares.
     */
    val defaultConfiguration = ConfigurationModel(
        supportedLanguages = listOf(Language.ENGLISH, Language.ARABIC),
        nfcScanAvailable = NfcScanAvailable(),
        availablePISubTypes = listOf(
            PaymentInstrumentSubType.BANK_CARD,
            PaymentInstrumentSubType.PIN
        ),
        customScannedIDCodeProcessing = false,
        identifyPICollector = IdentifyPICollector(
            beneficiaryIdentification = BeneficiaryIdentification(),
            verifyHouseholdID = VerifyHouseholdID(verifyHouseholdID = false),
            verifyHouseholdName = VerifyHouseholdName(false),
            verifyByMultipleDocuments = VerifyByMultipleDocuments(verifyByMultipleDocuments = false),
            searchByFields = SearchByFields(
                searchByFields = false
            ),
            compoundFieldSearch = CompoundFieldSearch(
                compoundFieldSearch = false
            ), verifyDocumentID = VerifyDocumentID(verifyDocumentID = false),
            witness = WitnessConfiguration(witness = false),
            addID = AddIDConfiguration(false),
            showAdditionalCollectorInfo = false,
            showCardInformationTemplate = true
        ),
        verifyPreAssignedPI = VerifyPreAssignedPI(verifyPreAssignedPI = true),
        distributeCard = DistributeCard(requireBeneficiaryId = true),
        confirmation = Confirmation(collectorTemplate = CollectorTemplate.PERSONAL_ID_TEMPLATE),
        beneficiaryData = BeneficiaryData(
            emptyList(),
            witnessDocumentTypes = emptyList()
        )
    )
}
