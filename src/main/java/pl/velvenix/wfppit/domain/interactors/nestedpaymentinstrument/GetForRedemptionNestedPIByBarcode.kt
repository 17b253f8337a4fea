/*
 * Resolves a scanned barcode to a nested payment instrument that can still be redeemed, or null if
 * it cannot. It asks the repository in three steps. A DISTRIBUTED record is returned at once, and
 * a REDEEMED record gives null. Otherwise the instrument details are fetched and accepted only
 * when their status is DISTRIBUTED and their expiry is not reached.
 */
package pl.velvenix.wfppit.domain.interactors.nestedpaymentinstrument

import org.joda.time.DateTime
import pl.velvenix.wfppit.data.NestedPaymentInstrumentsRepository
import pl.velvenix.wfppit.domain.model.NestedPIStatus
import pl.velvenix.wfppit.domain.model.NestedPaymentInstrument
import pl.velvenix.wfppit.utils.DateFormats

class GetForRedemptionNestedPIByBarcode(
        val nestedPaymentInstrumentsRepository: NestedPaymentInstrumentsRepository
) {
    suspend operator fun invoke(barcode: String) : NestedPaymentInstrument? {
        // This lookup is not in a try, so an exception here reaches the caller, while the two
        // later steps turn any exception into null.
        nestedPaymentInstrumentsRepository
                .getByBarcodeAndStatus(barcode, NestedPIStatus.DISTRIBUTED)?.let {
            return it
        }
        try {
            nestedPaymentInstrumentsRepository
                    .getByBarcodeAndStatus(barcode, NestedPIStatus.REDEEMED)?.let {
                        return null
                    }
        } catch (e: Exception) {
            return null
        }
        try {
            val pi = nestedPaymentInstrumentsRepository.getNestedPIDetails(barcode)
            val expiryDate = pi?.expiryDate?.let { DateFormats.parseIsoDateTime(it) }
            val now = DateTime()
            return if (pi?.status == NestedPIStatus.DISTRIBUTED) {
                // an instrument whose expiry date has been reached is not redeemable
                if (expiryDate != null && expiryDate.compareTo(now) <= 0) null else pi
            } else {
                null
            }
        } catch (e: Exception) {
            return null
        }
    }
}
