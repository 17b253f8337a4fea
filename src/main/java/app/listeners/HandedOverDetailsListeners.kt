package app.listeners

import android.view.View
import pl.velvenix.app.ReportNavigationDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report.ReportType
import pl.velvenix.wfppit.ui.sendreceiveflow.handedover.details.SRFHandedOverDetailsScreen

/**
 * The denied box's report button in SRFHandedOverDetailsScreen, as the shared action click
 * listener's branch 8 handles it: the box report opens as LOST, back to the send-and-receive cards
 * screen.
 */
class HandedOverDetailsActionClickListener(
    private val action: Int,
    private val owner: Any,
    private val payload: Any,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (action == 8) {
            (owner as SRFHandedOverDetailsScreen).vm.navigator.navigateDirections(
                ReportNavigationDirections.showReportBoxScreen(payload as Box, ReportType.LOST, R.id.srfCardsScreen, false)
            )
        }
    }
}
