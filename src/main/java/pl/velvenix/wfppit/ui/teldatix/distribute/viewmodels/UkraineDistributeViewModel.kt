/*
 * Checks a typed or scanned voucher code for distribution and records a found voucher in the
 * screen state. processCode normalises the code, checks it against a pattern chosen by the
 * session's selected sub type, and passes card scans to processCardScan. processCardScan runs the
 * for-distribution and already-distributed lookups, then applies its checks in order. Both methods
 * read and replace the shared value state inherited from BaseDistributeViewModel, and each
 * rejection shows a message and returns early.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.viewmodels

import app.session.PaymentSubTypeProvider
import extensions.matchesAcceptableType
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.NetworkUtils.Companion.matchesFormat as matches
import pl.velvenix.wfppit.domain.interactors.beneficiary.GetBeneficiaries
import pl.velvenix.wfppit.domain.interactors.distribution.Distribute
import pl.velvenix.wfppit.domain.interactors.finalcheck.AddFinalCheck
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetDistributedPIByBarcode
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.GetForDistributionPIByBarcode
import pl.velvenix.wfppit.domain.model.PaymentInstrumentStatus
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanStatus
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.SearchFieldsState
import pl.velvenix.wfppit.utils.FeedbackPlayer
import pl.velvenix.wfppit.utils.StringProvider

class UkraineDistributeViewModel(
    private val getForDistributionPIByBarcode: GetForDistributionPIByBarcode,
    distribute: Distribute,
    addFinalCheck: AddFinalCheck,
    getBeneficiaries: GetBeneficiaries,
    modifyIdScreenRegistry: SearchFieldsState,
    sessionReader: UserSessionReader,
    documentHelper: DocumentHelper,
    configuration: CountrySessionConfig,
    private val getSupportedSubTypes: PaymentSubTypeProvider,
    private val getDistributedPIByBarcode: GetDistributedPIByBarcode,
    soundResources: FeedbackPlayer,
    stringResources: StringProvider,
) : BaseDistributeViewModel(
    distribute,
    addFinalCheck,
    getBeneficiaries,
    modifyIdScreenRegistry,
    sessionReader,
    documentHelper,
    configuration,
    soundResources,
    stringResources
) {

    /**
     * Copies the session's flow type into the state once, when the view model is created.
     */
    init {
        launchLoadingSingular {
            val flowType = sessionReader.flow
            value = value.withFlowType(flowType)
        }
    }

    override fun processCode(
        codeString: String,
        barcodeFormat: Int,
        document: Document?,
        isScanned: Boolean,
        scannerViewType: ScannerViewType
    ) {
        launchLoadingSingular {
            try {
                // Uppercasing comes before trimming, so " ua-1234-567-89-012 " becomes
                // "UA-1234-567-89-012" and can match the uppercase "UA-" prefix of the patterns.
                val codeStringTrim = codeString.uppercase().trim()
                // A label is set only for scanned input; typed input clears it to null.
                value = value.withLoading2(false)
                    .withScannedCodeLabel(
                        if (isScanned) getScannedCodeLabel(scannerViewType, codeStringTrim, barcodeFormat) else null
                    )

                val selectedSubType = sessionReader.selectedSubType
                // With no selected sub type, no blank or format check is made and the code goes
                // straight to scan handling.
                if (selectedSubType != null) {
                    if (codeStringTrim.isBlank()) {
                        showMessage(R.string.voucher_serial_not_valid, true)
                        return@launchLoadingSingular
                    }
                    // the serial format depends on the selected sub type; other sub types are not accepted
                    when (selectedSubType.ordinal) {
                        // This pattern describes codes with five digit groups, such as
                        // UA-1234-567-89-012-34.
                        10 -> {
                            if (!matches(
                                    codeStringTrim,
                                    "UA-[0-9]{4}-[0-9]{3}-[0-9]{2}-[0-9]{3}-[0-9]{2}"
                                )
                            ) {
                                showMessage(R.string.voucher_serial_not_valid, true)
                                return@launchLoadingSingular
                            }
                        }

                        11 -> {
                            // This pattern describes codes with four digit groups, such as
                            // UA-1234-567-89-012.
                            if (!matches(codeStringTrim, "UA-[0-9]{4}-[0-9]{3}-[0-9]{2}-[0-9]{3}")) {
                                showMessage(R.string.voucher_serial_not_valid, true)
                                return@launchLoadingSingular
                            }
                        }

                        else -> {
                            showMessage(R.string.voucher_serial_not_valid, true)
                            return@launchLoadingSingular
                        }
                    }
                }

                // A null scan type ends processing with no message, and only CARD has any
                // handling.
                val scanType = value.scanType ?: return@launchLoadingSingular
                when (scanType) {
                    ScanType.CARD -> processCardScan(codeStringTrim, scannerViewType)
                    else -> {}
                }
            } catch (e: Exception) {
                // Any exception from validation or lookups is passed to handleError and logged, so
                // it does not escape the coroutine.
                handleError(e)
                logger.error("process code exception: {}", e)
            }
        }
    }

    private suspend fun processCardScan(cardNumber: String, type: ScannerViewType) {
        // Both lookups run before any check is made.
        val payInst = getForDistributionPIByBarcode(cardNumber, PaymentInstrumentType.VOUCHER, type)

        // The already-distributed result is checked first, so a voucher that is already
        // distributed gets that message even if the for-distribution lookup also returned it.
        val paymentInstrument = getDistributedPIByBarcode(cardNumber, PaymentInstrumentType.VOUCHER, type)

        //card gift was already distributed
        if (paymentInstrument != null) {
            showMessage(R.string.voucher_already_distributed, true)
            return
        }

        //card gift not related to selected gift type
        if (payInst != null && !payInst.matchesAcceptableType(getSupportedSubTypes.getSubTypes())) {
            showMessage(R.string.no_voucher_in_db, true)
            return
        }

        // The raw status is compared with the REPLACED code, and a replaced voucher gets the same
        // not-in-database message.
        if (payInst != null && payInst.status == PaymentInstrumentStatus.REPLACED.code) {
            showMessage(R.string.no_voucher_in_db, true)
            return
        }

        // Because of the safe call, the list stays null when no scanned elements exist yet,
        // instead of starting a new list with CARD_SCANNED.
        val scannedElements = value.scannedElements?.plus(ScanStatus.CARD_SCANNED)
        if (payInst != null) {
            value = value.withCardNumber(
                cardNumber = cardNumber,
                cardScanned = true,
                paymentInstrument = payInst,
                scannedElements = scannedElements
            )
            // Called after the state already holds the card number and instrument.
            onCardScanned()
            soundResources.playSuccess()
        } else {
            // When the voucher is not found, the card fields are cleared, but the scanned elements
            // are still written.
            value = value.withCardNumber(null, false, null, scannedElements)
                .withLoading2(false)
            showMessage(R.string.voucher_not_in_ds, true)
        }
    }
}
