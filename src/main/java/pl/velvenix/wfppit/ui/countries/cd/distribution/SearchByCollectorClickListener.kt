/*
 * Handles the search-by-collector screen's buttons, with action picking the behaviour: 0 goes
 * back, 1 opens the modify-id screen to add an id, and any other value starts a document scan.
 */
package pl.velvenix.wfppit.ui.countries.cd.distribution

import android.view.View
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

class SearchByCollectorClickListener(private val screen: CDSearchByCollectorScreen, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            BUTTON_BACK -> screen.handleBackPressed()
            ADD_TO_WITNESSES_BUTTON -> {
                screen.viewModel.navigator.navigateDirections(
                    CDSearchByCollectorDirections.ShowCDModifyIdScreen(
                        CDModifyIdOperationType.ADD
                    )
                )
            }
            else -> {
                // Looks up the PERSONAL_ID document and reports it as a verification-method
                // document scan.
                val scanTypes = screen.documentHelper.documentByType("PERSONAL_ID")
                screen.viewModel.onDocumentScanned(ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN, scanTypes)
            }
        }
    }

    companion object {

        private const val BUTTON_BACK = 0
        private const val ADD_TO_WITNESSES_BUTTON = 1

    }

}
