/*
 * Back clears a scanned card if one is present. Otherwise this callback disables itself, so the
 * repeated back press reaches the activity's own handling.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute

import androidx.activity.OnBackPressedCallback

internal class UkraineDistributeFragmentOnBackPressed(private val screen: UkraineDistributeFragment) : (OnBackPressedCallback) -> Unit {
    override operator fun invoke(callback: OnBackPressedCallback) {
        val vm = screen.distributeSharedVm
        if (vm.currentData().cardNumber != null) {
            vm.clearScannedCard()
        } else {
            callback.isEnabled = false
            screen.requireActivity().onBackPressed()
        }
    }
}
