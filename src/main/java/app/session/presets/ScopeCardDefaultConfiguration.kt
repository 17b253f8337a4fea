/*
 * Defines the baseline ScopeCard preset: English only, NFC scanning on for both distribution and
 * verification, pre-assigned instrument verification on, beneficiary ID required at distribution,
 * and the personal ID confirmation template. ScopeCardNfcConfiguration passes exactly the same
 * arguments, so a change meant for both presets must be made in both files.
 * ScopeCardNoPreAssignedConfiguration differs from this preset only in its NFC flags and its
 * pre-assigned setting.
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
 * A Kotlin object, so the configuration is created once on first access and then shared.
 */
object ScopeCardDefaultConfiguration {
    /**
     * syncOnlySelectedSubType is not passed here, unlike in the household ID and light presets, so
     * ConfigurationModel's default applies. beneficiaryData carries empty lists for both the
     * new-collector fields and the witness document types.
     */
    val configuration = ConfigurationModel(
        supportedLanguages = listOf(Language.ENGLISH),
        nfcScanAvailable = NfcScanAvailable(distributeNfcScanAvailable = true, verificationNfcScanAvailable = true),
        availablePISubTypes = listOf(PaymentInstrumentSubType.SCOPECARD),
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
        verifyPreAssignedPI = VerifyPreAssignedPI(verifyPreAssignedPI = true),
        distributeCard = DistributeCard(requireBeneficiaryId = true),
        confirmation = Confirmation(collectorTemplate = CollectorTemplate.PERSONAL_ID_TEMPLATE),
        beneficiaryData = BeneficiaryData(fieldsForAddingNewCollector = emptyList(), witnessDocumentTypes = emptyList()),
    )

}
