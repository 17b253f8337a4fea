/*
 * Routes clicks on the report-as-lost screen: action 0 goes back, and any other action reports the
 * adapter's selected items, or an empty list when none, through the shared view model.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary

import android.view.View
import pl.velvenix.wfppit.ui.common.adapters.SelectableLostItemAdapter

internal class ReportAsLostBeneficiaryClickListener(
    private val screen: ReportAsLostBeneficiaryScreen,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> screen.onBackPressed()
            else -> screen.distributeSharedVm.reportLostItems(screen.adapter.selectedItems.value.orEmpty().toList())
        }
    }

}
