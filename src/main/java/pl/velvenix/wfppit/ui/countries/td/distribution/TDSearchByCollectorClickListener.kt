/*
 * Dispatches clicks on the collector search screen by mode: 0 goes back, 1 opens the modify-id
 * screen to add an id, and any other mode starts a document scan of the personal id document for
 * verification.
 */
package pl.velvenix.wfppit.ui.countries.td.distribution

import android.view.View
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

class TDSearchByCollectorClickListener(
    val screen: TDSearchByCollectorScreen,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            BACK_BUTTON_MODE -> screen.onBackBtnClicked()
            ADD_ID_MODE -> screen.getDistributeViewModel().navigator.navigate(
                TDSearchByCollectorDirections.showTDModifyIdScreenAction(TDModifyIdOperationType.ADD)
            )
            else -> {
                // The id type code is fixed here, not read from a spinner.
                val document = screen.getDocumentHelper().getDocumentForIdType("PERSONAL_ID")
                screen.getDistributeViewModel().scanDocument(ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN, document)
            }
        }
    }

    companion object {
        const val BACK_BUTTON_MODE = 0
        const val ADD_ID_MODE = 1
    }
}
