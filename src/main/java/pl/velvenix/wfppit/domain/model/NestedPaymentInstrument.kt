package pl.velvenix.wfppit.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NestedPaymentInstrument(
        val paymentInstrumentId: String,
        val nestedPaymentInstrumentId: String,
        val barcode: String,
        val status: NestedPIStatus,
        val updatedAt: String?,
        val siteId: String,
        val validityEnd: String?
) : Parcelable {
    /** The number and date the card screens show for a nested instrument. */
    val number: String get() = barcode
    val date: String? get() = updatedAt
    val expiryDate: String? get() = validityEnd
}
