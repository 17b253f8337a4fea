package pl.velvenix.wfppit.ui.countries.jo.verification

import android.view.View
import pl.velvenix.wfppit.cbt.R

/**
 * The clicks of JOVerificationScreen, under the kinds the shared dispatchers give them: 2 sends the
 * result, 24 (the document area) opens the scanner to scan the ID document.
 */
class JOVerificationClickListener(private val kind: Int, private val screen: JOVerificationScreen) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            2 -> screen.viewModel.sendVerificationResult()
            24 -> screen.viewModel.navigator.navigate(R.id.joScannerScreen)
            else -> throw IllegalArgumentException("No click action for kind $kind")
        }
    }
}
