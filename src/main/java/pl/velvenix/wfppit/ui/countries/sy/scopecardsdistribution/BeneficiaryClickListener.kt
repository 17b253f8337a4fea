/*
 * Click handler for the beneficiary screen that picks its action from the id it was built with.
 * Action 0 asks for the camera permission if it is missing, and otherwise opens the card scanner.
 * Any other action starts a distribution for the flow state's card payment instrument, wrapped in
 * a loading indicator. The extension property below exposes the screen's sharedData as its state.
 */
package pl.velvenix.wfppit.ui.countries.sy.scopecardsdistribution

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

class BeneficiaryClickListener(
    private val screen: SYScopecardsDistributionBeneficiaryScreen,
    private val actionId: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) = screen.run {
        when (actionId) {
            0 -> {
                if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    askPermissions(arrayOf(Manifest.permission.CAMERA))
                } else {
                    viewModel.openDocumentScanner(ScanType.CARD_SCAN, null)
                }
            }
            else -> {
                val state = state
                // Distribution starts only when both a card number and a payment instrument are
                // present; otherwise the click does nothing.
                if (state?.cardNumber != null) {
                    state.cardPaymentInstrument?.let { paymentInstrument ->
                        viewModel.launchLoadingSingular {
                            viewModel.distributeBlock(paymentInstrument, null, state.beneficiaryId, null, false)
                        }
                    }
                }
            }
        }
    }
}

/** The beneficiary screen's flow state, read under the name above. */
internal val SYScopecardsDistributionBeneficiaryScreen.state get() = sharedData
