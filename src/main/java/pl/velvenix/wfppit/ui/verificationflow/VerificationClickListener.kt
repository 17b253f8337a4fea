/*
 * Routes a view click to the screen's shared view model: action code 0 opens the card scanner, and
 * any other code confirms the verification.
 */
package pl.velvenix.wfppit.ui.verificationflow

import android.view.View
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

internal class VerificationClickListener(val screen: VerificationScreen, val clickAction: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (clickAction) {
            0 -> screen.verificationSharedVM.openScanner(ScanType.CARD_SCAN)
            else -> screen.verificationSharedVM.confirmVerification()
        }
    }

}
