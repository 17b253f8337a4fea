package app.ui.verifymethod

import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.mvvm.BaseViewModel

/**
 * The ZW verify-method screen's choice: find the beneficiary by the personal id scanner or by name.
 */
class VerifyMethodViewModel : BaseViewModel() {

    fun showPersonalValidationOptions() = navigator.navigate(R.id.showZWPersonalIdScannerScreen)

    fun showNameValidationOptions() = navigator.navigate(R.id.showZWCardsDistributionSearchByNameScreen)
}
