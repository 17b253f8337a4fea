/*
 * Builds the navigation directions out of the held box details screen, reached only through the
 * companion because the class cannot be constructed. The report-card action carries the chosen
 * card and an optional report type, packed into a new Bundle each time its arguments are read. The
 * scanner action carries no arguments.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.details

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report.ReportType

/**
 * Directions from the held box details screen: the card report screen (arguments "card" and
 * "reportType", as SrfReportCardScreenArgs reads them) and the scanner.
 */
class SRFCardsHeldDetailsFragmentDirections private constructor() {

    private data class ShowSRFReportCardScreen(
        val selectedPaymentInstrument: PaymentInstrument,
        val reportType: ReportType?
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.showSRFReportCardScreen

        override val arguments: Bundle
            get() = Bundle().apply {
                putParcelable("card", selectedPaymentInstrument)
                // A null reportType is still written under its key, as a null value.
                putSerializable("reportType", reportType)
            }
    }

    companion object {
        fun showSRFReportCardScreen(selectedPaymentInstrument: PaymentInstrument, reportType: ReportType?): NavDirections =
            ShowSRFReportCardScreen(selectedPaymentInstrument, reportType)

        fun showSRFScannerScreen(): NavDirections = ActionOnlyNavDirections(R.id.showSRFScannerScreen)
    }
}
