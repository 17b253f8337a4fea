/*
 * Forwards photo-match chip checks to the screen's view model: checking chipOne records a match,
 * and any other id, including one that finds no chip, records no match.
 */
package pl.velvenix.wfppit.ui.countries.jo.verification.bankcards

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

class ChipSelectionListener(val screen: JOBankCardVerificationScreen) : ChipGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(chipGroup: ChipGroup, index: Int) {
        with(screen) {
            val chip = chipGroup.findViewById<Chip>(index)

            if (chip == binding!!.photoMatchLayout.chipOne) {
                bankCardViewModel.setPhotoMatched(true)
            } else {
                bankCardViewModel.setPhotoMatched(false)
            }
        }
    }
}
