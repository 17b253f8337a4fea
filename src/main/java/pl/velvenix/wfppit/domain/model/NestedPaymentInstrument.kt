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
) : Parcelable
