/*
 * Index 0 turns the camera torch on, doing nothing when cameraUtils is null, and any other index
 * navigates up; turning the torch off is handled by NESearchByScannerClickListener.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby

import android.view.View

class NESearchByScannerFlashClickListener(screen: NESearchByScannerScreen, index: Int) : View.OnClickListener {
    private val screen: NESearchByScannerScreen
    private val index: Int

    init {
        this.screen = screen
        this.index = index
    }

    override fun onClick(v: View) {
        when (index) {
            0 -> {
                screen.cameraUtils?.enableTorch(enable = true)
            }

            else -> {
                screen.viewModel.navigator.navigateUp()
            }
        }
    }
}
