/*
 * Runs a scan-driven ration distribution flow, with all of its state held in one immutable
 * ETRationTeldaTixData that is replaced through copy on each step. At start it loads the site name
 * and the selected subtype. selectScanType sets what the next processCode call checks. A
 * beneficiary scan resolves the household, its beneficiaries and its card. A card scan checks that
 * a found card belongs to the household chosen earlier, so a beneficiary scan must come first for
 * a card to match. chooseBeneficiary picks the collector, and confirm calls distribute with the
 * stored card before moving to the confirmation screen.
 */
package pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution

import app.distribution.ETRationTeldaTixData
import app.session.PaymentSubTypeProvider
import extensions.matchesAcceptableType
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.interactors.beneficiary.BeneficiaryRepositoryHolderD
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute
import pl.velvenix.wfppit.domain.interactors.distributionsite.GetCurrentDistributionSiteNameUseCase
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.PaymentInstrumentsHolderD
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType
import org.slf4j.LoggerFactory
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.mvvm.LabelSink
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanStatus
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import pl.velvenix.wfppit.utils.CrashReporter
import pl.velvenix.wfppit.utils.FeedbackPlayer
import pl.velvenix.wfppit.utils.StringProvider
import pl.velvenix.wfppit.utils.UseCaseException

class ETRationTeldaTixViewModel(
    private val getCurrentDistributionSiteName: GetCurrentDistributionSiteNameUseCase,
    private val getBeneficiariesByHouseholdId: BeneficiaryRepositoryHolderD,
    private val getForDistributionPIByBarcode: GetForDistributionPIByBarcode,
    private val getSupportedSubTypes: PaymentSubTypeProvider,
    private val getPIByHouseholdId: PaymentInstrumentsHolderD,
    private val sessionReader: UserSessionReader,
    private val stringResources: StringProvider,
    private val soundResources: FeedbackPlayer,
    private val distribute: Distribute,
    configuration: CountrySessionConfig,
) : BaseViewModelData<ETRationTeldaTixData>(ETRationTeldaTixData()) {
    /**
     * Display duration for the scan error labels only; the empty-list and distribute errors use
     * the sink's default duration.
     */
    private val configValue = configuration.configuration.errorMessagesDuration
    private val logger2 = LoggerFactory.getLogger(javaClass)

    init {
        // A missing site name becomes an empty string; popToVerifyMethod carries these two fields
        // into each fresh state.
        launchLoadingSingular {
            value =
                value
                    .copy(currentDistributionSiteName = getCurrentDistributionSiteName.invoke().orEmpty())
                    .copy(currentSubType = sessionReader.selectedSubType)
        }
    }

    private suspend fun validateDocumentScan(beneficiaryCode: String) {
        val beneficiaries =
            getBeneficiariesByHouseholdId.beneficiariesRepository.getBeneficiariesByHouseholdId(beneficiaryCode)
        if (beneficiaries.isNotEmpty()) {
            soundResources.playSuccess()

            // The household's card is loaded here by household id, so confirm has a payment
            // instrument even before a card scan; if scannedElements is null it stays null, since
            // the safe call skips the plus.
            value =
                value
                    .copy(selectedHouseholdBeneficiaries = beneficiaries)
                    .copy(selectedHouseholdId = beneficiaryCode)
                    .copy(
                        paymentInstrument =
                            getPIByHouseholdId
                                .paymentInstrumentsRepository
                                .getByHouseholdId(
                                    householdId = beneficiaryCode,
                                    type = PaymentInstrumentType.CARD,
                                ),
                    ).withScannedElements(value.scannedElements?.plus(ScanStatus.BENEFICIARY_SCANNED))

            // Leaves the scanner screen first, so the distribution screen replaces it rather than
            // stacking above it.
            navigator.navigateUp()
            navigator.navigate(R.id.showETRationDistributionScreen)
        } else {
            errorSink.showLabel(LabelSink.ErrorMessage(R.string.beneficiary_not_found), false, configValue)
            soundResources.playError()
        }
    }

    private suspend fun validatePaymentInstrumentScan(paymentInstrumentCode: String) {
        val paymentInstrument: PaymentInstrument? =
            getForDistributionPIByBarcode(
                barcode = paymentInstrumentCode,
                type = PaymentInstrumentType.CARD,
                scannerViewType = ScannerViewType.CAMERA,
            )

        var matchedWithHousehold = false
        if (paymentInstrument != null) {
            // The match is an exact comparison of the card's householdId with the selected
            // household. A card with no householdId never matches.
            val selectedHouseholdId = value.selectedHouseholdId
            matchedWithHousehold = selectedHouseholdId != null && paymentInstrument.householdId == selectedHouseholdId
        }
        // True only when a card was found and its type is outside the subtypes from
        // getSupportedSubTypes; a missing card gives false and falls through to the not-found
        // branch.
        val paymentInstrumentTypeMatched =
            paymentInstrument != null &&
                !paymentInstrument.matchesAcceptableType(
                    acceptableTypes = getSupportedSubTypes.getSubTypes(),
                )

        // On this path state is left untouched, so the scan is not recorded in scannedElements.
        if (paymentInstrumentTypeMatched) {
            soundResources.playError()
            errorSink.showLabel(LabelSink.ErrorMessage(R.string.no_payment_instrument_in_db), false, configValue)
        } else {
            // Every remaining branch records the card scan, whether or not it matched.
            val scannedElementsList = value.scannedElements?.plus(ScanStatus.CARD_SCANNED)
            when {
                paymentInstrument == null -> {
                    // Payment instrument not found
                    value =
                        value.withCardMatched(false).withScannedElements(scannedElementsList).withResume(false)
                    soundResources.playError()
                    errorSink.showLabel(LabelSink.ErrorMessage(R.string.no_payment_instrument_in_db), false, configValue)
                }
                // paymentInstrument is not replaced here; the card loaded during the beneficiary
                // scan stays in state, and resume remains false from processCode.
                matchedWithHousehold -> {
                    // Payment instrument found and matched with household
                    value = value.withCardMatched(true).withScannedElements(scannedElementsList)
                    soundResources.playSuccess()
                    navigator.navigateUp()
                }
                // Always true when reached; it gives the same state and feedback as the not-found
                // branch.
                !matchedWithHousehold -> {
                    // Payment instrument found but not matched with household
                    value =
                        value.withCardMatched(false).withScannedElements(scannedElementsList).withResume(false)
                    soundResources.playError()
                    errorSink.showLabel(LabelSink.ErrorMessage(R.string.no_payment_instrument_in_db), false, configValue)
                }
            }
        }
    }

    fun processCode(
        codeString: String,
        barcodeFormat: Int,
    ) {
        launchLoadingSingular {
            val stringPrefixed =
                // 256 is the QR code barcode format
                if (barcodeFormat == 256) {
                    stringResources.formatString(R.string.scanned_qr_code_number, codeString)
                } else {
                    stringResources.formatString(R.string.scanned_item_number, codeString)
                }

            // Resume is cleared before any validation, and only the failure branches set it again,
            // also to false.
            value =
                value
                    .withResume(false)
                    .copy(scannedCodeLabel = stringPrefixed)
            // The label keeps the raw code, while lookups use the cleaned form, so " ab12 " is
            // shown as is but looked up as "AB12".
            val upperCased = codeString.uppercase()
            val cleanedBarcode = upperCased.trim()
            // Any other scan type changes only the label and the resume flag.
            when (value.scanType) {
                ScanType.BENEFICIARY_IDENTIFICATION_SCAN -> {
                    validateDocumentScan(cleanedBarcode)
                }
                ScanType.CARD_SCAN -> {
                    validatePaymentInstrumentScan(cleanedBarcode)
                }
                else -> {}
            }
        }
    }

    fun popToVerifyMethod() {
        // Pops back to the verify-method screen and keeps that screen on the stack.
        navigator.popBackStack(R.id.etRationDistributionVerifyMethodScreen, false)
        val sitename = value.currentDistributionSiteName
        val subType = value.currentSubType
        // The fresh state drops the household, beneficiaries, card, collector and scan progress,
        // keeping only the values loaded at start.
        value = ETRationTeldaTixData().copy(currentDistributionSiteName = sitename).copy(currentSubType = subType)
    }

    fun selectScanType(scanType: ScanType) {
        // The scan type is stored before navigating, so the scanner screen's codes reach the right
        // validation.
        value = value.copy(scanType = scanType)
        navigator.navigate(R.id.showETRationDistributionScannerScreen)
    }

    fun selectBeneficiary(position: Int) {
        // position must index into selectedHouseholdBeneficiaries, otherwise the list throws
        // IndexOutOfBoundsException.
        val b = value.selectedHouseholdBeneficiaries[position]
        value = value.copy(selectedBeneficiary = b)
    }

    fun chooseBeneficiary() {
        val benes = value.selectedHouseholdBeneficiaries
        // An empty list shows a label and records a non-fatal error, and no collector is chosen.
        if (benes.isEmpty()) {
            errorSink.showLabel(LabelSink.ErrorMessage(R.string.beneficiaries_list_is_empty))
            CrashReporter.recordError(Throwable("Beneficiaries list was empty"))
        } else if (benes.size == 1) {
            // With exactly one beneficiary the collector is picked without showing the dialog.
            selectBeneficiary(0)
        } else {
            // Several beneficiaries are passed as an array to the choose-collector dialog, which
            // is expected to call selectBeneficiary.
            navigator.navigateDirections(ETRationDistributionScreenDirections.ShowChooseCollectorDialogAction(benes.toTypedArray()))
        }
    }

    fun confirm() {
        launchLoadingSingular {
            // Without a payment instrument confirm ends silently, with no label and no navigation.
            val pi = value.paymentInstrument ?: return@launchLoadingSingular
            try {
                // The beneficiary id and object come from selectedBeneficiary and are null if no
                // collector was chosen.
                distribute(
                    pi,
                    null,
                    value.selectedBeneficiary?.id,
                    value.selectedBeneficiary,
                    value.selectedHouseholdId,
                    null,
                    emptyList(),
                    null,
                    null,
                    true,
                )
                // Reached only when distribute returns without throwing.
                navigator.navigate(R.id.showETRationDistributionConfirmationScreen)
            } catch (e: Exception) {
                logger2.error("Distribute error", e)
                // UseCaseException carries its own message resource, shown as a label; any other
                // exception goes to showError.
                if (e is UseCaseException) {
                    errorSink.showLabel(LabelSink.ErrorMessage(e.messageResId))
                } else {
                    errorSink.showError(e)
                }
            }
        }
    }

    // The screens of this flow read and write the state, and start its steps, under these names.
    @get:JvmName("dataLiveData")
    val data get() = liveData

    fun currentData() = value

    fun updateData(newValue: ETRationTeldaTixData) {
        value = newValue
    }

    fun loadBeneficiary() = chooseBeneficiary()

    /**
     * cancelDistribution, finishFlow and restart all perform the same reset back to the
     * verify-method screen.
     */
    fun cancelDistribution() = popToVerifyMethod()

    fun finishFlow() = popToVerifyMethod()

    fun startScan(scanType: ScanType) = selectScanType(scanType)

    fun restart() = popToVerifyMethod()

    /** A typed code has no barcode format, so it is labelled as a scanned item, not a QR code. */
    fun processCode(codeString: String, barcodeFormat: Int? = null) = processCode(codeString, barcodeFormat ?: -1)
}
