/*
 * Drives the verification flow: a document scan looks up beneficiary data, a card scan checks the
 * scanned value against it, and confirmation sends the result and clears the state. openScanner
 * records the scan type and navigates to the scanner screen, processCode dispatches the scanned
 * code by stage, and each processing step then navigates up. Every step replaces the single
 * VerificationSharedData value with copies, so later steps see the results of earlier ones.
 */
package pl.velvenix.wfppit.ui.verificationflow

import androidx.navigation.ActionOnlyNavDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.interactors.verification.SendVerificationResult
import pl.velvenix.wfppit.domain.interactors.verification.VerificationDataHolder
import pl.velvenix.wfppit.domain.interactors.verification.VerificationDataWrapper
import pl.velvenix.wfppit.domain.model.VerificationResultType
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.mvvm.SingleLiveEvent
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanStatus
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import pl.velvenix.wfppit.utils.FeedbackPlayer
import pl.velvenix.wfppit.utils.StringProvider
import org.slf4j.LoggerFactory
import pl.velvenix.wfppit.ui.verificationflow.confirmVerification as sendCollectedVerification

class VerificationSharedViewModel(
    private val getVerificationDataByIdNumber: VerificationDataWrapper,
    private val getVerificationCurrentCycle: VerificationDataHolder,
    val sendVerificationResult: SendVerificationResult,
    val stringResources: StringProvider,
    val soundResources: FeedbackPlayer
) : BaseViewModelData<VerificationSharedData>(VerificationSharedData()) {
    val singleEvent = SingleLiveEvent<Nothing>()
    val logger2 = LoggerFactory.getLogger(javaClass)

    fun applyScannedCode(scannedCredential: String) {
        // The card number is checked first, then the phone number; with no verification data
        // loaded, both comparisons fail and the error branch runs.
        value = if (value.verificationData?.cardNumber == scannedCredential) {
            soundResources.playSuccess()
            value.copy(cardNumber = scannedCredential).withCardMatched(matched = true)
        } else if (value.verificationData?.phoneNumber == scannedCredential) {
            soundResources.playSuccess()
            value.copy(phoneNumber = scannedCredential).withCardMatched(matched = true)
        } else {
            soundResources.playError()
            value.withCardMatched(matched = false).copy(cardNumber = scannedCredential )
        }
        // A null list stays null; otherwise CARD_SCANNED is appended, so a document scan followed
        // by a card scan gives [BENEFICIARY_SCANNED, CARD_SCANNED].
        value = value.copy(scannedElements = value.scannedElements
            ?.let { it + ScanStatus.CARD_SCANNED })
        navigator.navigateUp()
    }

    suspend fun processDocumentNumber(documentNumber: String) {
        val verificationData =
            getVerificationDataByIdNumber.verificationDataRepository.findByIdNumber(documentNumber)
        val cycle = getVerificationCurrentCycle.verificationDataRepository.cycleSource.getCurrentCycle()

        // This assignment must come before the next one, which copies from the value it sets.
        value = if (verificationData != null) {
            soundResources.playSuccess()
            value.copy(verificationData = verificationData).copy(isDocumentMatched = true)
        } else {
            soundResources.playError()
            value.copy(isDocumentMatched = false)
        }
        value = value.copy(scannedElements = value.scannedElements
            ?.let { it + ScanStatus.BENEFICIARY_SCANNED })
            .copy(idNumber = documentNumber)
            .copy(currentCycle = cycle)
            .copy(
                isAlreadySuccessfulVerification = verificationData?.let {
                    it.status == VerificationResultType.SUCCESSFUL
                } ?: false)

        navigator.navigateUp()
    }

    fun reset() {
        // Clears the pending event and restores every field to its default, including resume set
        // to true and an empty scanned list.
        singleEvent.value = null
        value = VerificationSharedData()
    }


    /** Opens the scanner for the given scan, the name the click dispatchers call. */
    fun startScan(scanType: ScanType) = openScanner(scanType)

    fun openScanner(scanType: ScanType) {
        value = value.copy(scanType = scanType)
        navigator.navigateDirections(ActionOnlyNavDirections(R.id.showVerificationScannerScreen))
    }

    fun processCode(scanningStage: Int, code: String, isPicture: Boolean) {
        // Stage 0 handles a document number and stage 1 handles a card or phone code; any other
        // stage does nothing.
        launchLoadingSingular {
            when (scanningStage) {
                0 -> processDocumentNumber(code)
                1 -> applyScannedCode(code)
            }
        }
    }

    fun markResume() {
        value = value
            .copy(resume = true)
            .copy(scannedCodeLabel = null)
    }

    fun confirmVerification() {
        launchLoadingSingular {
            // Calls the package-level confirmVerification imported under this name, then resets
            // the state to its defaults.
            sendCollectedVerification()
            reset()
        }
    }

    fun withPhotoMatched(matched: Boolean) {
        value = value.copy(isPhotoMatched = matched)
    }
}
