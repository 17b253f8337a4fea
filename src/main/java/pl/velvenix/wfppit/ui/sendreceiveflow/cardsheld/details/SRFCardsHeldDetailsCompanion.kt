/*
 * Opens the report-card screen from the held-cards details, passing the chosen payment instrument
 * and report type as navigation arguments.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.details

import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report.ReportType

/**
 * A null type is passed on unchanged as the reportType argument.
 */
fun SRFCardsHeldDetailsViewModel.reportItem(item: PaymentInstrument, type: ReportType?){
    navigator.navigateDirections(
        SRFCardsHeldDetailsFragmentDirections.showSRFReportCardScreen(
        selectedPaymentInstrument = item,
        reportType = type
    ))
}
