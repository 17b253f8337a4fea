package pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution

import android.view.View
import app.distribution.ETRationTeldaTixData
import pl.velvenix.wfppit.data.network.NetworkUtils

/**
 * Handles three clicks on the scanner screen, and clickId chooses which action runs. 0 sends the
 * typed code to the flow view model and hides the keyboard, and 1 turns the torch off. Any other
 * id resumes scanning with the scanned-code label cleared.
 */
class ETRationDistributionScannerClickListener(
    private val screen: ETRationDistributionScannerScreen,
    private val clickId: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (clickId) {
            0 -> {
                (screen).run {
                    // binding!! throws if the click arrives after the screen's view binding has
                    // been cleared.
                    rationTeldaTixVM.processCode(binding!!.codeInput.text.toString())
                    activity?.let { NetworkUtils.hideKeyboard(it) }
                }
                
            }
            1 -> {
                (screen).run {
                    cameraUtils?.enableTorch(false)
                }
                
            }
            else -> {
                (screen).run {
                    
                    // Resuming and clearing scannedCodeLabel happen in one updateData call, so
                    // observers see both changes in a single emission.
                    rationTeldaTixVM.updateData(
                        (rationTeldaTixVM.currentData() as ETRationTeldaTixData).withResume(true)
                            .copy(scannedCodeLabel = null)
                    )
                    
                }
                
            }
            
        }
    }
}
