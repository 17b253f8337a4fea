/*
 * Renders the shared distribute state on the Ukraine distribute screen. The progress bar follows
 * the loading flag. A scanned card number switches the screen from scanning to a confirm state
 * with cancel and distribute buttons.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

internal class UkraineDistributeFragmentObserveData(private val screen: UkraineDistributeFragment) : (DistributeSharedData) -> Unit {
    override operator fun invoke(data: DistributeSharedData) {
        val binding = screen.binding!!
        binding.progressBar.visibility = if (data.isLoading) View.VISIBLE else View.GONE
        // With a card present, scanning is disabled. Distribute is enabled only if the card
        // matched; an unmatched card leaves it shown but disabled, with the matched mark hidden.
        if (data.cardNumber != null) {
            binding.cardScannedLayout.visibility = View.VISIBLE
            (binding.scanLayout as ConstraintLayout).isEnabled = false
            binding.cancelBtn.visibility = View.VISIBLE
            binding.distributeBtn.visibility = View.VISIBLE
            if (data.isCardMatched) {
                binding.distributeBtn.isEnabled = true
                binding.cardMatched.visibility = View.VISIBLE
            } else {
                binding.distributeBtn.isEnabled = false
                binding.cardMatched.visibility = View.GONE
            }
        } else {
            binding.cancelBtn.visibility = View.GONE
            binding.distributeBtn.visibility = View.GONE
            (binding.scanLayout as ConstraintLayout).isEnabled = true
            binding.cardScannedLayout.visibility = View.GONE
        }
    }
}
