package pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.cbt.R

/**
 * The final-check screen's actions: tapping a scanned card opens the scanner again, tapping a
 * scanned PIN opens the digits entry (the flow graph's actions to those screens).
 */
class FinalCheckBeneficiaryScreenDirections private constructor() {
    companion object {
        fun actionFinalCheckBeneficiaryFragmentToScanHouseHoldCardFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.showDistributeScannerScreen)

        fun actionFinalCheckBeneficiaryFragmentToTypePinFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.showEnterDigitsScreen)
    }
}
