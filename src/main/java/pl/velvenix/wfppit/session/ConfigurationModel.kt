/*
 * Holds a session's feature settings as one immutable, serializable record. Optional settings have
 * defaults, while the nested groups for identification, pre-assigned instrument checks,
 * distribution, confirmation and beneficiary data must be supplied. Getter-only properties below
 * the constructor store nothing: they only re-expose constructor values under further names or
 * wrap them in view objects. Since every property is a val, changing a setting means making a
 * copy.
 */
package pl.velvenix.wfppit.session

import kotlinx.serialization.Serializable
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType

/**
 * kotlinx.serialization treats constructor properties without defaults as required, so decoding
 * fails if any of them (such as supportedLanguages, nfcScanAvailable, availablePISubTypes or the
 * nested groups) is absent. Properties with defaults may be left out. Getter-only properties have
 * no backing field, so they are neither encoded nor decoded.
 */
@Serializable
data class ConfigurationModel(
    val useNewSendAndReceiveEndpoints: Boolean = false,
    val itemType: ItemType = ItemType.BANK_CARDS_AND_PINS,
    val supportedLanguages: List<Language>,
    val nfcScanAvailable: NfcScanAvailable,
    val srfSinglePIActionsEnabled: Boolean = true,
    val srfDenyAvailable: Boolean = true,
    val appUpdateRedirectionLink: String = "https://play.google.com/store/apps/details?id=pl.velvenix.wfppit.cbt",
    val availablePISubTypes: List<PaymentInstrumentSubType>,
    val customLabels: Map<PaymentInstrumentSubType, Int> = emptyMap(),
    val customPISubTypesMenuLabels: Map<PaymentInstrumentSubType, Int> = emptyMap(),
    val syncOnlySelectedSubType: Boolean = false,
    val customScannedIDCodeProcessing: Boolean,
    val identifyPICollector: IdentifyPICollector,
    val verifyPreAssignedPI: VerifyPreAssignedPI,
    val distributeCard: DistributeCard,
    val confirmation: Confirmation,
    val beneficiaryData: BeneficiaryData,
    val supportBoxPiDetailsExtendedErrors: Boolean = false,
    val errorMessagesDuration: Int = 3000,
    val returnCardsPrefilledOfficeSpinner: Boolean = false,
    val distributionPagerElements: List<DistributionPagerElementScreenType> = listOf(
        DistributionPagerElementScreenType.FOR_DISTRIBUTION,
        DistributionPagerElementScreenType.DISTRIBUTED,
        DistributionPagerElementScreenType.RETURN
    ),
    val forcePending: Boolean = false
) {
    // The names the screens read these settings under.
    val verificationMethods: IdentifyPICollector get() = identifyPICollector
    /**
     * messageDuration and toastDuration both read errorMessagesDuration, so one value (default
     * 3000) sets both, and changing it affects both.
     */
    val messageDuration: Int get() = errorMessagesDuration
    val toastDuration: Int get() = errorMessagesDuration
    val useNewSendAndReceiveEndpoint: Boolean get() = useNewSendAndReceiveEndpoints
    /**
     * showDetailErrors, showErrorMessages and useDetailedErrors all read
     * supportBoxPiDetailsExtendedErrors, so they are always equal and default to false.
     */
    val showDetailErrors: Boolean get() = supportBoxPiDetailsExtendedErrors
    val showErrorMessages: Boolean get() = supportBoxPiDetailsExtendedErrors
    val isOfflineModeEnabled: Boolean get() = useNewSendAndReceiveEndpoints
    val useDetailedErrors: Boolean get() = supportBoxPiDetailsExtendedErrors
    val errorDuration: Int get() = errorMessagesDuration
    val limit: Int get() = errorMessagesDuration
    val digitLimit: Int get() = errorMessagesDuration
    val documentLimit: Int get() = errorMessagesDuration
    val cardNumberLength: Int get() = errorMessagesDuration
    val flowMode: Int get() = errorMessagesDuration
    val pit2Enabled: Boolean get() = useNewSendAndReceiveEndpoints
    val useNewNin: Boolean get() = useNewSendAndReceiveEndpoints
    val boxesEnabled: Boolean get() = useNewSendAndReceiveEndpoints
    val sendAndReceiveEnabled: Boolean get() = useNewSendAndReceiveEndpoints
    /**
     * Reads returnCardsPrefilledOfficeSpinner, which defaults to false.
     */
    val prefillReturnOffice: Boolean get() = returnCardsPrefilledOfficeSpinner
    val personalIdTwelveDigits: Boolean get() = customScannedIDCodeProcessing
    /**
     * Returns the same identifyPICollector instance as verificationMethods.
     */
    val verification: IdentifyPICollector get() = identifyPICollector
    /**
     * Reaches into the nested identifyPICollector group, so it reflects whatever that required
     * group holds.
     */
    val beneficiaryIdentification: BeneficiaryIdentification get() = identifyPICollector.beneficiaryIdentification

    // The groups the screens read these settings in (ConfigurationViews.kt).
    val distribution: DistributionSettingsView get() = DistributionSettingsView(this)
    /**
     * Each of these names goes through distribution, which builds a new DistributionSettingsView
     * around this record on every read. Callers that read it repeatedly get separate view objects
     * over the same values.
     */
    val distributionSettings: DistributionSettingsView get() = distribution
    val distributionConfig: DistributionSettingsView get() = distribution
    val settings: DistributionSettingsView get() = distribution
    val searchBy: DistributionSettingsView get() = distribution
    val identification: DistributionSettingsView get() = distribution
    val features: DistributionSettingsView get() = distribution
    val country: DistributionSettingsView get() = distribution
    val idSearch: DistributionSettingsView get() = distribution
    val searchFields: DistributionSettingsView get() = distribution
    val searchSettings: SearchSettingsView get() = SearchSettingsView(this)
    /**
     * scanner is built from nfcScanAvailable.distributeNfcScanAvailable, while scanning uses
     * srfNfcScanAvailable. The two views can therefore differ in their NFC flag even though both
     * wrap this record.
     */
    val scanner: BarcodeSettingsView get() = BarcodeSettingsView(this, nfcScanAvailable.distributeNfcScanAvailable)
    val scanning: BarcodeSettingsView get() = BarcodeSettingsView(this, nfcScanAvailable.srfNfcScanAvailable)
    /**
     * All these names read scanner, so each of them carries the distributeNfcScanAvailable flag
     * rather than the srf one.
     */
    val scannerSettings: BarcodeSettingsView get() = scanner
    val scannerConfig: BarcodeSettingsView get() = scanner
    val camera: BarcodeSettingsView get() = scanner
    val cameraSettings: BarcodeSettingsView get() = scanner
    val codeScanning: BarcodeSettingsView get() = scanner
    val common: BarcodeSettingsView get() = scanner
    val countrySettings: BarcodeSettingsView get() = scanner
    /**
     * These names return the stored verifyPreAssignedPI group itself, with no wrapping, so every
     * one of them yields the same instance.
     */
    val card: VerifyPreAssignedPI get() = verifyPreAssignedPI
    val cards: VerifyPreAssignedPI get() = verifyPreAssignedPI
    val cardFields: VerifyPreAssignedPI get() = verifyPreAssignedPI
    val cardSettings: VerifyPreAssignedPI get() = verifyPreAssignedPI
    val cardConfig: VerifyPreAssignedPI get() = verifyPreAssignedPI
    val cardHouseholdCheck: VerifyPreAssignedPI get() = verifyPreAssignedPI
    val cardIdMatch: VerifyPreAssignedPI get() = verifyPreAssignedPI
    val cardMatching: VerifyPreAssignedPI get() = verifyPreAssignedPI
    val paymentInstrumentValidation: VerifyPreAssignedPI get() = verifyPreAssignedPI
    val pins: VerifyPreAssignedPI get() = verifyPreAssignedPI
    /**
     * Unlike the other views, CardInfoView receives only the verifyPreAssignedPI group rather than
     * the whole record. A new one is built on each read.
     */
    val cardInfo: CardInfoView get() = CardInfoView(verifyPreAssignedPI)
    /**
     * A new CollectorSettingsView wrapping this record is built on each read. The names that
     * follow all go through this property.
     */
    val collectorSettings: CollectorSettingsView get() = CollectorSettingsView(this)
    val collectorConfig: CollectorSettingsView get() = collectorSettings
    val documentTemplate: CollectorSettingsView get() = collectorSettings
    val template: CollectorSettingsView get() = collectorSettings
    val labels: CollectorSettingsView get() = collectorSettings
    val beneficiaryConfig: CollectorSettingsView get() = collectorSettings
    val householdConfig: CollectorSettingsView get() = collectorSettings
    val householdSettings: CollectorSettingsView get() = collectorSettings
    /**
     * A new CollectorInfoView wrapping this record is built on each read, as are the
     * FieldLabelsView and SearchParamsView below it.
     */
    val collectorInfo: CollectorInfoView get() = CollectorInfoView(this)
    val fields: FieldLabelsView get() = FieldLabelsView(this)
    val searchParams: SearchParamsView get() = SearchParamsView(this)
}
