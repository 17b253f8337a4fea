/*
 * Rebuilds the card report screen's arguments from a navigation Bundle, requiring both a card and
 * a reportType with no defaults. For each key, fromBundle first checks that it is present, then
 * that the declared type can be stored in a Bundle, then reads and casts the value. Any failed
 * step throws before the data class is built.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import pl.velvenix.wfppit.domain.model.PaymentInstrument

data class SrfReportCardScreenArgs(
    val card: PaymentInstrument,
    val reportType: ReportType
) : NavArgs {

    override fun toString(): String =
        "SRFReportCardScreenArgs(card=$card, reportType=$reportType)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SrfReportCardScreenArgs {
            // Lets a Parcelable PaymentInstrument value be unmarshalled with this app's classes.
            bundle.setClassLoader(SrfReportCardScreenArgs::class.java.classLoader)
            if (!bundle.containsKey("card")) {
                throw IllegalArgumentException("Required argument \"card\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(PaymentInstrument::class.java) &&
                !Serializable::class.java.isAssignableFrom(PaymentInstrument::class.java)
            ) {
                throw UnsupportedOperationException(
                    PaymentInstrument::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            // A missing key and a null value are separate errors: containsKey passes for an
            // explicit null, which this elvis then rejects with IllegalArgumentException.
            val card = bundle.get("card") as PaymentInstrument?
                ?: throw IllegalArgumentException("Argument \"card\" is marked as non-null but was passed a null value.")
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
            // Follows the same sequence as for card; a reportType value of another type makes the
            // cast throw ClassCastException.
            val reportType = bundle.get("reportType") as ReportType?
                ?: throw IllegalArgumentException("Argument \"reportType\" is marked as non-null but was passed a null value.")
            return SrfReportCardScreenArgs(card, reportType)
        }
    }
}
