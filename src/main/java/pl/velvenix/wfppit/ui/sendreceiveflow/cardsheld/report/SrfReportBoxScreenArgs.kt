/*
 * Rebuilds the box report screen's arguments from a navigation Bundle. box and reportType are
 * required and must be non-null. backDestinationId and popDestination fall back to the same
 * defaults the constructor uses. fromBundle checks each required key before reading it, so a
 * missing key, a null value or a type that can't be stored in a Bundle throws instead of yielding
 * a partial object.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.Box

data class SrfReportBoxScreenArgs(
    val box: Box,
    val reportType: ReportType,
    val backDestinationId: Int = R.id.srfCardsScreen,
    val popDestination: Boolean = false
) : NavArgs {

    override fun toString(): String =
        "SRFReportBoxScreenArgs(box=$box, reportType=$reportType, backDestinationId=$backDestinationId, popDestination=$popDestination)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SrfReportBoxScreenArgs {
            // Sets this class's loader on the Bundle so that custom Parcelable values such as a
            // Box can be unmarshalled when they are read below.
            bundle.setClassLoader(SrfReportBoxScreenArgs::class.java.classLoader)
            if (!bundle.containsKey("box")) {
                throw IllegalArgumentException("Required argument \"box\" is missing and does not have an android:defaultValue")
            }
            // Checks the declared class, not the stored value: it fails only if Box implements
            // neither Parcelable nor Serializable.
            if (!Parcelable::class.java.isAssignableFrom(Box::class.java) &&
                !Serializable::class.java.isAssignableFrom(Box::class.java)
            ) {
                throw UnsupportedOperationException(
                    Box::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A key that is present but holds null passes the containsKey check and is rejected
            // here; a value of another type makes the cast throw instead.
            val box = bundle.get("box") as Box?
                ?: throw IllegalArgumentException("Argument \"box\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("reportType")) {
                throw IllegalArgumentException("Required argument \"reportType\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(ReportType::class.java) &&
                !Serializable::class.java.isAssignableFrom(ReportType::class.java)
            ) {
                throw UnsupportedOperationException(
                    ReportType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            val reportType = bundle.get("reportType") as ReportType?
                ?: throw IllegalArgumentException("Argument \"reportType\" is marked as non-null but was passed a null value.")
            // Optional keys: an absent backDestinationId yields R.id.srfCardsScreen and an absent
            // popDestination yields false, matching the constructor defaults.
            val backDestinationId =
                if (bundle.containsKey("backDestinationId")) bundle.getInt("backDestinationId") else R.id.srfCardsScreen
            val popDestination =
                if (bundle.containsKey("popDestination")) bundle.getBoolean("popDestination") else false
            return SrfReportBoxScreenArgs(box, reportType, backDestinationId, popDestination)
        }
    }
}
