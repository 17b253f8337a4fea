/*
 * Routes a click on the scanner screen to one of three actions chosen by the integer code fixed at
 * construction.
 */
package pl.velvenix.wfppit.ui.countries.td.distribution

import android.view.View
import pl.velvenix.wfppit.ui.teldatix.distribute.ScannerViewType

// action selects which control of the scanner screen was clicked
class TDDistributeScannerClickListener(private val screen: TDDistributeScannerScreen, private val action: Int) : View.OnClickListener  {

    override fun onClick(v: View?) {
        when(action){
            0 -> screen.cameraUtils?.enableTorch(true)
            1 -> screen.distributeViewModel.navigator.goBack()
            else -> {
                // Codes other than 0 and 1 store camera mode on the screen before applying it.
                screen.scannerViewType = ScannerViewType.CAMERA
                screen.applyScannerViewType(screen.scannerViewType)
            }
        }
    }
}
