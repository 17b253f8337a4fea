/*
 * Handles the cards beneficiary screen's buttons: id 0 starts a card scan, and any other id
 * distributes to the selected card.
 */
package pl.velvenix.wfppit.ui.countries.td.distribution

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType
import androidx.core.content.ContextCompat

internal class CardsBeneficiaryActionListener internal constructor(
    private val screen: TDDistributeCardsBeneficiaryScreen,
    private val id: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (id) {
            0 -> {
                val scanType = ScanType.CARD_SCAN
                // Recorded before the permission check, so the screen holds the card scan type
                // whichever branch runs.
                screen.cardScanType = scanType
                if (ContextCompat.checkSelfPermission(
                        screen.requireContext(),
                        Manifest.permission.CAMERA
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Without camera permission only the request is made, and no scan starts.
                    screen.requestPermissions(arrayOf(Manifest.permission.CAMERA))
                } else {
                    // With a null document this only sets the scan type to CARD_SCAN and opens the
                    // scanner screen.
                    screen.distributeViewModel.distribute(scanType, null)
                }
            }
            else -> {
                val state = screen.state
                // Nothing happens unless the state, its beneficiary and its payment instrument are
                // all present.
                if (state != null && state.beneficiary != null) {
                    val card = state.paymentInstrument
                    if (card != null) {
                        val model = screen.distributeViewModel
                        val householdId = state.householdId
                        model.launchLoadingSingular {
                            model.distribute(card, null, householdId, null, false)
                        }
                    }
                }
            }
        }
    }
}
