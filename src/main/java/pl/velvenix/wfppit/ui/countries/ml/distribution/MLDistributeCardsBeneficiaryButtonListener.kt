/*
 * Handles clicks on the card-beneficiary screen's two buttons. Action 0 starts a card scan and
 * asks for camera permission first if it is missing. Any other action distributes the card already
 * held in the screen's state to that state's beneficiary.
 */
package pl.velvenix.wfppit.ui.countries.ml.distribution

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

// action selects which of the screen's buttons this listener serves
class MLDistributeCardsBeneficiaryButtonListener(
    private val screen: MLDistributeCardsBeneficiaryScreen,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // The scan type is set on the screen in both branches, before any permission
                // request is made.
                screen.scanType = ScanType.CARD_SCAN
                if (ContextCompat.checkSelfPermission(
                        screen.requireContext(),
                        Manifest.permission.CAMERA
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Without permission no scan starts here; only the permission request is
                    // issued.
                    screen.requestPermissions(arrayOf(Manifest.permission.CAMERA))
                } else {
                    screen.distributeSharedVm.startScan(ScanType.CARD_SCAN, null)
                }
            }
            else -> {
                val state = screen.state
                val card = state?.cardPaymentInstrument
                // Distribution is skipped without notice when the state, its card number or its
                // card payment instrument is null.
                if (state?.cardNumber != null && card != null) {
                    screen.distributeSharedVm.distribute(card, null, state.beneficiaryId, null, false)
                }
            }
        }
    }
}
