/*
 * Builds navigation targets from the cards screen. The report screen receives a box and report
 * type and returns to srfCardsScreen. The deny screen receives a box, and the scanner screen takes
 * no arguments. ShowSRFDenyCardsScreen builds a new bundle on each read of arguments, storing the
 * box under the key "box".
 */
package pl.velvenix.wfppit.ui.sendreceiveflow

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import pl.velvenix.app.ReportNavigationDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report.ReportType

/**
 * The private constructor means only the companion functions and the nested class are used.
 */
class SRFCardsScreenDirections private constructor() {

    companion object {

        fun toReportScreen(
            box: Box,
            type: ReportType
        ): NavDirections = ReportNavigationDirections.showReportBoxScreen(box, reportType = type, returnToId = R.id.srfCardsScreen)

        fun showSRFDenyCardsScreenAction(box: Box): NavDirections = ShowSRFDenyCardsScreen(box)

        fun showSRFScannerScreen(): NavDirections = ReportNavigationDirections.showSRFScannerScreen()
    }

    data class ShowSRFDenyCardsScreen(val box: Box) : NavDirections {
        override val actionId get() = R.id.showSRFDenyCardsScreen

        override val arguments: Bundle get() {
            val result = Bundle()
            // Parcelable is tested first, so a Box implementing both is stored as Parcelable; a
            // Box implementing neither throws when arguments is read, not when the directions are
            // built.
            if (Parcelable::class.java.isAssignableFrom(Box::class.java)) {
                result.putParcelable("box", box as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Box::class.java)) {
                result.putSerializable("box", box as Serializable)
            } else {
                throw UnsupportedOperationException(
                    Box::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }
    }
}
