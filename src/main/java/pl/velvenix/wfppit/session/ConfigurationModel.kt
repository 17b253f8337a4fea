package pl.velvenix.wfppit.session

import kotlinx.serialization.Serializable
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType

/**
 * Fields with a default may be missing from the serialized input and then take that default.
 * Fields without one, such as supportedLanguages, availablePISubTypes and
 * customScannedIDCodeProcessing, must be present or decoding fails. A new field added without a
 * default makes any input lacking it fail to decode.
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
    )
) {
    // The names the screens read these settings under.
    val verificationMethods: IdentifyPICollector get() = identifyPICollector
    val messageDuration: Int get() = errorMessagesDuration
    val toastDuration: Int get() = errorMessagesDuration
    val useNewSendAndReceiveEndpoint: Boolean get() = useNewSendAndReceiveEndpoints
    val showDetailErrors: Boolean get() = supportBoxPiDetailsExtendedErrors
    val showErrorMessages: Boolean get() = supportBoxPiDetailsExtendedErrors
}
