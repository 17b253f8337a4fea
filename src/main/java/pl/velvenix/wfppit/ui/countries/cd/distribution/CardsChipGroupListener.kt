package pl.velvenix.wfppit.ui.countries.cd.distribution

import com.google.android.material.chip.ChipGroup

/**
 * Redraws the cards beneficiary screen's views whenever the checked chip changes.
 */
class CardsChipGroupListener(private val screen: CDDistributeCardsBeneficiaryScreen) : ChipGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
        screen.updateViews()
    }
}
