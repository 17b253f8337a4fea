/*
 * Sends a click on the collector search screen down one of three paths chosen by the action code.
 * Code 0 runs the screen's search, and code 1 opens the ID modify screen in add mode. Any other
 * value starts a document verification scan for the personal ID document that the screen's helper
 * returns.
 */
package pl.velvenix.wfppit.ui.countries.ml.distribution

import android.view.View
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

class MLSearchByCollectorAddListener(private val screen: MLSearchByCollectorScreen, private val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        if (action == 0) {
            screen.search()
        } else if (action == 1) {
            screen.distributeSharedVm.navigator.navigate(
                MLSearchByCollectorDirections.ShowMLModifyIdScreen(MLModifyIdOperationType.ADD)
            )
        } else {
            val document = screen
                .documentHelper.getDocument("PERSONAL_ID")
            screen.distributeSharedVm.startScan(ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN, document)
        }
    }
}
