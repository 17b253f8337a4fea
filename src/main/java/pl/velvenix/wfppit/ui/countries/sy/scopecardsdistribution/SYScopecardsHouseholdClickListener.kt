package pl.velvenix.wfppit.ui.countries.sy.scopecardsdistribution

import android.view.View
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

/** The household area's click (kind 25 of the click dispatcher it was merged into): scans the household name document. */
class SYScopecardsHouseholdClickListener(val kind: Int, private val screen: SYScopecardsDistributionScreen) : View.OnClickListener {
    override fun onClick(v: View?) = screen.run {
        viewModel.startScan(ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN, documentHelper.getDocument("HOUSEHOLD_NAME"))
    }
}
