/*
 * Routes scanner screen clicks by action code: 0 submits the typed code and hides the keyboard, 1
 * turns the torch off, and any other value clears the scanned label and sets resume to true.
 */
package pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck

import android.view.View
import pl.velvenix.wfppit.data.network.NetworkUtils

class ScannerScreenClickListener(
	val screen: ETFoodFinalCheckScannerScreen,
	private val action : Int,
) : View.OnClickListener {
	override fun onClick(v: View?) {
		when(action){
			0 -> {
				screen.run {
					val code = binding!!.codeInput.text.toString()
					flowViewModel.processCode(code)
					activity?.let { NetworkUtils.hideKeyboard(it) }
				}
			}
			1 -> {
				screen.cameraUtils?.enableTorch(false)

			}
			else ->{
				screen.flowViewModel.let {
					it.updateData(it.currentData.copy(scannedCodeLabel = null, resume = true))
				}
			}
		}
	}
}
