/*
 * Routes the search-by-collector screen's buttons by index: 0 goes back, 1 opens the modify-id
 * screen with operation type ADD, and any other index opens the scanner.
 */
package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution

import android.view.View
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

/**
 * Handles user interaction for sim cards distribution search by collector.
 */
class SearchByCollectorButtonListener(
    val screen: MZSimCardsSearchByCollectorScreen,
    val index: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any index other than 0 and 1 starts a VERIFICATION_METHOD_DOCUMENT_SCAN with the
        // document that documentHelper returns for "PERSONAL_ID".
        when (index) {
            0 -> screen.onBackClicked()
            1 -> screen.viewModel.navigator.navigateDirections(
                MZSimCardsDistributionNavDirections.showModifyIdScreenAction(
                    MZSimCardsModifyIdOperationType.ADD
                )
            )
            else -> screen.viewModel
                .navigateToScanner(
                    ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN,
                    screen.documentHelper.getDocument("PERSONAL_ID")
                )
        }
    }
}
