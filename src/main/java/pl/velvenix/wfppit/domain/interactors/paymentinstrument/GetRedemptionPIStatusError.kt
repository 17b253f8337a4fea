/*
 * Picks the string resource that explains why a voucher barcode cannot be redeemed. It first
 * checks the repository's redeemed voucher tab, then the box details for a redeemed tab or an
 * expiry date that has passed. Exceptions are also turned into messages, except HTTP errors other
 * than 404, which are rethrown.
 */
package pl.velvenix.wfppit.domain.interactors.paymentinstrument

import org.joda.time.DateTime
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository
import pl.velvenix.wfppit.data.network.DistributionBoxTab
import pl.velvenix.wfppit.domain.interactors.boxpi.GetBoxPiDetails
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType
import pl.velvenix.wfppit.utils.parseIsoDateTime
import retrofit2.HttpException

class GetRedemptionPIStatusError(
    private val getBoxPiDetails: GetBoxPiDetails,
    private val paymentInstrumentsRepository: PaymentInstrumentsRepository
) {

    suspend operator fun invoke(barCode: String): Int {
        return try {
            // A match in the redeemed tab returns early, before the box details lookup.
            if (paymentInstrumentsRepository.getByBarcodeAndBoxTab(barCode, DistributionBoxTab.REDEEMED, PaymentInstrumentType.VOUCHER) != null)
                return R.string.voucher_is_already_redeemed
            val paymentInstrumentDetails = getBoxPiDetails.invoke(barcode = barCode)
            return when (paymentInstrumentDetails.paymentInstrument?.boxTab) {
                DistributionBoxTab.REDEEMED -> R.string.voucher_is_already_redeemed
                else -> {
                    val expiryDate = paymentInstrumentDetails.paymentInstrument?.expiryDate?.let { parseIsoDateTime(it) }
                    // A voucher whose expiry date is missing or not yet passed falls through to
                    // no_voucher_in_db.
                    return if (expiryDate != null && expiryDate < DateTime())
                        R.string.voucher_expired_and_is_not_available
                    else R.string.no_voucher_in_db
                }
            }
        } catch (exception: Exception) {
            // A 404 maps to the not-recognized message, other HTTP status codes propagate to the
            // caller, and non-HTTP exceptions give the generic not-available message.
            when (exception) {
                is HttpException ->
                    if (exception.code() == 404) R.string.voucher_is_not_recognized
                    else throw exception
                else -> R.string.voucher_is_not_available_for_this_action
            }
        }
    }
}
