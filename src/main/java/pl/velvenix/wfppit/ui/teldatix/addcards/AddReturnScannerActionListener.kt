/*
 * Routes clicks on the scanner screen by the integer action. Action 0 turns the torch on, and 1
 * navigates back and clears the view model's lists. Action 2 passes the scanned boxes and
 * instruments to a screen chosen by the current action type. Any other value switches the screen
 * to the NFC view. Every branch works through the view model's current value, so that value must
 * already hold the scanned items when the listener fires.
 */
package pl.velvenix.wfppit.ui.teldatix.addcards

import android.os.Bundle
import android.view.View
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.ui.common.scannerutils.ScannerActionType
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType

// action selects which button of the scanner screen this listener handles
class AddReturnScannerActionListener(private val screen: AddReturnScannerScreen, private val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> screen.cameraUtils?.enableTorch(true)
            1 -> {
                val viewModel = screen.viewModel
                viewModel.navigator.navigateBack()
                viewModel.clearLists()
            }
            2 -> {
                screen.viewModel.apply {
                    val listOfNfc = value.scannedPaymentInstruments
                    val listOfQrCodes = value.scannedBoxes
                    val listOfNfcFromQr = mutableListOf<PaymentInstrument>()
                    listOfQrCodes.forEach { box ->
                        listOfNfcFromQr.addAll(box.paymentInstruments)
                    }
                    // Instruments inside scanned boxes come first, then the loose scanned ones.
                    // For example, two boxes with 3 and 2 instruments plus 1 loose instrument give
                    // a list of 6. Only the remove branch uses this list.
                    val pisToReturn = listOfNfcFromQr + listOfNfc
                    when (value.actionType) {
                        ScannerActionType.ADD_CARDS -> {
                            navigator.navigate(
                                R.id.showAddCardsScreen,
                                Bundle().apply {
                                    // Each key is added only when its list is non-empty, so the
                                    // next screen finds the key missing rather than holding an
                                    // empty list. Boxes go in as a Parcelable list and instruments
                                    // as a Serializable list.
                                    if (value.scannedBoxes.isNotEmpty())
                                        putParcelableArrayList("boxes_to_add", ArrayList(value.scannedBoxes))
                                    if (value.scannedPaymentInstruments.isNotEmpty())
                                        putSerializable("pis_to_add", ArrayList(value.scannedPaymentInstruments))
                                }
                            )
                        }
                        ScannerActionType.REMOVE_CARDS -> {
                            val conflictItems = value.conflictItemsIds

                            // The endpoint flag is cleared in the view model state before
                            // navigating. The conflict ids were read from the state before this
                            // replacement.
                            value = value.withUseNewSendAndReceiveEndpoint(false)

                            navigator.navigate(
                                R.id.showReturnCardsScreen,
                                Bundle().apply {
                                    putBoolean("return_more_key", false)
                                    putParcelableArrayList("pis_to_return", ArrayList(pisToReturn))
                                    putStringArray("conflict_items", conflictItems.toTypedArray())
                                }
                            )
                        }
                        // Each empty list becomes a null argument, which the directions class
                        // stores in the bundle as a null array.
                        ScannerActionType.FIRST_WAVE_ADD_RETURN_CD_SITE_CHANGE -> {
                            navigator.navigate(
                                ShowChangeSiteScreenDirections.showChangeSiteScreenAction(
                                    if (value.scannedPaymentInstruments.isNotEmpty()) {
                                        value.scannedPaymentInstruments.toTypedArray()
                                    } else {
                                        null
                                    },
                                    if (value.scannedBoxes.isNotEmpty()) {
                                        value.scannedBoxes.toTypedArray()
                                    } else {
                                        null
                                    }
                                )
                            )
                        }
                        else -> {
                            // do nothing
                        }
                    }
                }
            }
            else -> {
                // Both the screen's stored type and its displayed view are set to NFC. The camera
                // branch of the other click listener mirrors this.
                screen.scannerViewType = ScannerViewType.NFC
                screen.selectScannerViewType(ScannerViewType.NFC)
            }
        }
    }
}
