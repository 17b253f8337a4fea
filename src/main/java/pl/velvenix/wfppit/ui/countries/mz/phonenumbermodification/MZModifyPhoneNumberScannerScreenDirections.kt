package pl.velvenix.wfppit.ui.countries.mz.phonenumbermodification

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.cbt.R

class MZModifyPhoneNumberScannerScreenDirections {
    companion object {
        /**
         * From the scanner to the edit screen; the scanned card travels in the shared view model,
         * not as an argument.
         */
        fun showMZEditPhoneNumberScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.showMZEditPhoneNumberScreen)
    }
}
