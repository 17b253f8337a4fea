/*
 * Redraws the verification screen on each shared-data update in a fixed order. First every view
 * returns to its default state: document scan active, card scan dimmed and disabled, labels
 * locked, OK button hidden. Then the document, card and photo results are applied in turn. Later
 * steps can override earlier ones, and each step may call showVerificationStatus, so one update
 * can make several status calls.
 */
package pl.velvenix.wfppit.ui.verificationflow

import android.view.View
import androidx.core.content.ContextCompat
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanStatus

internal class VerificationDataObserver(private val screen: VerificationScreen) :
    (VerificationSharedData) -> Unit {
    override fun invoke(data: VerificationSharedData) {
        // binding must be non-null, so this may run only while the screen's view exists.
        with(screen.binding!!) {
            progressBar.visibility = if (data.isLoading) View.VISIBLE else View.GONE
            okBtn.isEnabled = !data.isLoading

            // Resetting everything before applying the data makes each update independent of the
            // last one. Without it, views from an earlier scan would stay visible.
            messageContainer.visibility = View.GONE

            scanDocumentGroup.visibility = View.VISIBLE
            matchedDocumentGroup.visibility = View.GONE
            idNotFoundGroup.visibility = View.GONE

            scanDocumentView.isEnabled = true
            scanDocumentView.background =
                ContextCompat.getDrawable(screen.requireContext(), R.drawable.background_scan_dashed)

            scanCardGroup.visibility = View.VISIBLE
            cardMatchedGroup.visibility = View.GONE
            cardNotFoundGroup.visibility = View.GONE

            cardScanView.alpha = 0.5f
            cardScanView.isEnabled = false
            cardScanView.background = ContextCompat.getDrawable(
                screen.requireContext(),
                R.drawable.background_card_scan_dashed
            )

            labelsLayout.labelText.alpha = 0.5f
            labelsLayout.chipGroup.alpha = 0.5f
            labelsLayout.chipOne.isEnabled = false
            labelsLayout.chipTwo.isEnabled = false

            okBtn.visibility = View.GONE

            run {
                // A null scannedElements counts as nothing scanned, so the defaults remain.
                if (data.scannedElements?.contains(ScanStatus.BENEFICIARY_SCANNED) == true) {
                    scanDocumentGroup.visibility = View.GONE
                    scanDocumentView.background =
                        ContextCompat.getDrawable(
                            screen.requireContext(),
                            R.drawable.background_round_lightgray_border
                        )

                    if (data.isDocumentMatched) {
                        matchedDocumentGroup.visibility = View.VISIBLE

                        scanDocumentView.isEnabled = false

                        // An earlier successful verification ends the flow here, and the card scan
                        // stays disabled.
                        if (data.isAlreadySuccessfulVerification) {
                            screen.showVerificationStatus(VerificationScreen.VerificationStatus.SUCCESSFUL)
                        } else {
                            cardScanView.alpha = 1f
                            cardScanView.isEnabled = true

                            documentNumberText.text = data.idNumber
                        }
                    } else {
                        // For an unmatched document, the scanned ID is shown and the status is
                        // INCONCLUSIVE.
                        idNotFoundGroup.visibility = View.VISIBLE
                        idNotFoundText.text = data.idNumber
                        screen.showVerificationStatus(VerificationScreen.VerificationStatus.INCONCLUSIVE)
                    }
                }
            }

            // The card step is checked apart from the document step, so it runs even when no
            // document scan is recorded.
            if (data.scannedElements?.contains(ScanStatus.CARD_SCANNED) == true) {
                scanCardGroup.visibility = View.GONE
                cardScanView.background =
                    ContextCompat.getDrawable(screen.requireContext(), R.drawable.background_card_scan)

                if (data.isCardMatched) {
                    cardMatchedGroup.visibility = View.VISIBLE

                    cardScanView.isEnabled = false
                    // The phone number wins. With phone null and card "123" the text is "123", and
                    // with both null it is empty.
                    cardValueText.text = data.phoneNumber ?: data.cardNumber ?: ""

                    labelsLayout.labelText.alpha = 1f
                    labelsLayout.chipGroup.alpha = 1f
                    labelsLayout.chipOne.isEnabled = true
                    labelsLayout.chipTwo.isEnabled = true
                } else {
                    cardNotFoundGroup.visibility = View.VISIBLE

                    screen.showVerificationStatus(VerificationScreen.VerificationStatus.UNSUCCESSFUL)
                }
            }

            // isPhotoMatched is nullable. Null means no photo result and leaves the status alone,
            // while true or false reports a status after any earlier calls in this update.
            if (data.isPhotoMatched == true) {
                screen.showVerificationStatus(VerificationScreen.VerificationStatus.SUCCESSFUL)
            }
            if (data.isPhotoMatched == false) {
                screen.showVerificationStatus(VerificationScreen.VerificationStatus.UNSUCCESSFUL)
            }
        }
    }
}
