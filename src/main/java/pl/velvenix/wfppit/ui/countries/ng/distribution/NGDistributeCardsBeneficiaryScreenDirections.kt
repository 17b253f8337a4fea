/*
 * Gives one action with no arguments, named for the move from beneficiary card scanning to payment
 * instrument selection. It returns an ActionOnlyNavDirections, which carries only the id and an
 * empty argument Bundle.
 */
package pl.velvenix.wfppit.ui.countries.ng.distribution

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.cbt.R

/**
 * Private constructor: only the companion's direction factories are used.
 */
class NGDistributeCardsBeneficiaryScreenDirections private constructor() {
    companion object {
        fun actionBeneficiaryScanCardsScreenToSelectPaymentInstrumentBeneficiaryScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.actionBeneficiaryScanCardsScreenToSelectPaymentInstrumentBeneficiaryScreen)
    }
}
