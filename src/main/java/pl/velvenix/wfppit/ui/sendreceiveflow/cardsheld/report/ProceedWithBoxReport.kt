/*
 * Two extension functions on SrfReportViewModel submit a report for one box or one card by sending
 * a custodianship-change request. Each then shows a success message and pops the back stack. Both
 * run inside launchLoadingSingular and map the report type to an action through actionFor. Any
 * exception goes to errorSink instead of navigating.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report

import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.ChangeCustodianshipRequest
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.mvvm.launchLoadingSingular

fun SrfReportViewModel.proceedWithBoxReport(
    reportType: ReportType,
    box: Box,
    description: String?,
    backDestinationId: Int,
    popDestination: Boolean,
) {
    launchLoadingSingular {
        val action = actionFor(reportType)
        try {
            changeCustodianship(
                ChangeCustodianshipRequest(
                    ids = listOf(box.number),
                    action = action,
                    description = description,
                ),
            )

            showSuccessMessage(reportType, box.number)
            // Navigation runs only if changeCustodianship returns without throwing, so a failure
            // leaves the user on the current screen.
            navigator.popBackStack(backDestinationId, popDestination)
        } catch (e: Exception) {
            errorSink.showError(e, null)
        }
    }
}

fun SrfReportViewModel.proceedWithCardReport(
    reportType: ReportType,
    card: PaymentInstrument,
    description: String?,
) {
    launchLoadingSingular {
        val action = actionFor(reportType)
        try {
            changeCustodianship(
                ChangeCustodianshipRequest(
                    ids = listOf(card.id),
                    action = action,
                    description = description,
                ),
            )

            // A card with a null number shows an empty string in the message, while the request
            // itself is keyed by card.id.
            showSuccessMessage(reportType, card.number.orEmpty())
            // Unlike the box variant, this always returns to srfCardsScreen and keeps that
            // destination on the stack (inclusive false).
            navigator.popBackStack(R.id.srfCardsScreen, false)
        } catch (e: Exception) {
            errorSink.showError(e, null)
        }
    }
}
