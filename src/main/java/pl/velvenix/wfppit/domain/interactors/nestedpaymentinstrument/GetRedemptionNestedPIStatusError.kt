/*
 * Turns a barcode that could not be redeemed into a string resource id giving the reason. It
 * checks for a REDEEMED record, then the status and expiry of the fetched details, and otherwise
 * falls back to no_voucher_in_db. Exceptions are mapped at the end.
 */
package pl.velvenix.wfppit.domain.interactors.nestedpaymentinstrument

import org.joda.time.DateTime
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.NestedPaymentInstrumentsRepository
import pl.velvenix.wfppit.domain.model.NestedPIStatus
import pl.velvenix.wfppit.utils.DateFormats
import retrofit2.HttpException

class GetRedemptionNestedPIStatusError(
        val getNestedPIDetails: GetNestedPIDetails,
        val nestedPaymentInstrumentsRepository: NestedPaymentInstrumentsRepository
) {
    suspend operator fun invoke(barcode: String): Int {
        try {
            nestedPaymentInstrumentsRepository
                    .getByBarcodeAndStatus(barcode, NestedPIStatus.REDEEMED)?.let {
                        return R.string.voucher_is_already_redeemed
                    }

            // Details come through the repository held by getNestedPIDetails. A null result skips
            // both checks and falls through to no_voucher_in_db.
            getNestedPIDetails.nestedPaymentInstrumentsRepository.getNestedPIDetails(barcode).let { pi -> pi?.let {
                if (it.status == NestedPIStatus.REDEEMED) {
                    return R.string.voucher_is_already_redeemed
                }
                it.expiryDate?.let { DateFormats.parseIsoDateTime(it) }?.let {
                    // The comparison is strict, so an expiry equal to the current instant is not
                    // reported as expired.
                    if (it.compareTo(DateTime()) < 0) {
                        return R.string.voucher_expired_and_is_not_available
                    }
                }
            }}
            return R.string.no_voucher_in_db

        } catch (e: Exception) {
            // A 404 HttpException means the barcode is unknown. Other HTTP codes are rethrown, and
            // every other exception gives the generic resource.
            when (e) {
                is HttpException -> {
                    if (e.code() == 404) {
                        return R.string.voucher_is_not_recognized
                    } else {
                        throw e
                    }
                }
                else -> return R.string.voucher_is_not_available_for_this_action
            }
        }
    }
}
