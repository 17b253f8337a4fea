/*
 * Builds NavDirections for the report flow. ShowReportBoxScreen packs a box, a report type, a
 * destination id to return to and a pop flag, while ShowSRFReportCardScreen packs a card and a
 * report type. Each arguments getter checks the declared class of every object argument and stores
 * it as Parcelable or Serializable. It throws UnsupportedOperationException when a type is
 * neither, so such a type fails on the first read of arguments, not when the directions object is
 * built. The scanner action carries no arguments.
 */
package pl.velvenix.app

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report.ReportType

class ReportNavigationDirections private constructor() {
    /**
     * The four properties map one-to-one onto bundle keys of the same names.
     */
    data class ShowReportBoxScreen(
        val box: Box,
        val reportType: ReportType,
        val backDestinationId: Int,
        val popDestination: Boolean
    ) : NavDirections {

        /**
         * A getter, so the id is looked up on each read; it is the same on every call.
         */
        override val actionId: Int
            get() = R.id.showReportBoxScreen

        /**
         * Built fresh on each read. The cast after each check cannot fail, because the value is a
         * non-null Box or ReportType, or a subtype of one. Unlike the global card details
         * directions, an unsupported type throws here instead of being skipped.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Box::class.java))
                {
                    result.putParcelable("box",
                            this.box as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Box::class.java)){
                    result.putSerializable("box",
                            this.box as Serializable)
                } else {
                    // Reached only when Box implements neither interface; because the check is on
                    // the class, every read of arguments then throws.
                    throw UnsupportedOperationException(Box::class.java.name +
                            " must implement Parcelable or Serializable or must" +
                            " be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(ReportType::class.java))
                {
                    result.putParcelable("reportType",
                            this.reportType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ReportType::class.java)){
                    result.putSerializable("reportType",
                            this.reportType as Serializable)
                } else {
                    throw UnsupportedOperationException(ReportType::class.java.name +
                            " must implement Parcelable or Serializable or must" +
                            " be an Enum.")
                }
                // Primitives go in directly with no type check: for example, returnToId 42 and
                // popDestination false become backDestinationId=42 and popDestination=false.
                result.putInt("backDestinationId", this.backDestinationId)
                result.putBoolean("popDestination", this.popDestination)
                return result
            }
    }

    /**
     * Carries only the card and the report type, with no back destination or pop flag.
     */
    data class ShowSRFReportCardScreen(
        val card: PaymentInstrument,
        val reportType: ReportType
    ) : NavDirections {

        override val actionId: Int
            get() = R.id.showSRFReportCardScreen


        /**
         * Same scheme as the box directions: the card goes under the key card and the report type
         * under reportType, and an exception is thrown when either declared type supports neither
         * interface.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PaymentInstrument::class.java))
                {
                    result.putParcelable("card",
                            this.card as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentInstrument::class.java)){
                    result.putSerializable("card",
                            this.card as Serializable)
                } else {
                    throw UnsupportedOperationException(PaymentInstrument::class.java.name +
                            " must implement Parcelable or Serializable or must" +
                            " be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(ReportType::class.java))
                {
                    result.putParcelable("reportType",
                            this.reportType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ReportType::class.java)){
                    result.putSerializable("reportType",
                            this.reportType as Serializable)
                } else {
                    throw UnsupportedOperationException(ReportType::class.java.name +
                            " must implement Parcelable or Serializable or must" +
                            " be an Enum.")
                }
                return result
            }
    }

    companion object {
        /**
         * Opens the box report screen; back returns to [returnToId].
         */
        fun showReportBoxScreen(box: Box, reportType: ReportType, returnToId: Int, popDestination: Boolean = false): NavDirections =
            ShowReportBoxScreen(box, reportType, returnToId, popDestination)

        fun showSRFScannerScreen(): NavDirections = ActionOnlyNavDirections(R.id.showSRFScannerScreen)

        /** The SRF scanner reached from an SRF list, its action type and box travelling in a bundle. */
        fun actionGlobalActionScreen(): NavDirections = showSRFScannerScreen()
    }
}
