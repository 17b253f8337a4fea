/*
 * Resolves a voucher for redemption from a barcode. A local FOR_REDEMPTION match wins. A local
 * REDEEMED match yields null. Otherwise the remote box details are fetched, marked as distributed
 * and filtered by the supported subtypes.
 */
package pl.velvenix.wfppit.domain.interactors.paymentinstrument

import org.joda.time.DateTime
import pl.velvenix.wfppit.data.BoxPiRepository
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository
import pl.velvenix.wfppit.data.network.DetailsStatus
import pl.velvenix.wfppit.data.network.DistributionBoxTab
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType
import pl.velvenix.wfppit.utils.DateFormats
import app.session.PaymentSubTypeProvider

class GetForRedemptionPIByBarcode(
    private val paymentInstrumentsRepository: PaymentInstrumentsRepository,
    private val boxPiRepository: BoxPiRepository,
    private val getSupportedSubTypes: PaymentSubTypeProvider
) {

    suspend operator fun invoke(barcode: String): PaymentInstrument? {
        val type = PaymentInstrumentType.VOUCHER
        return paymentInstrumentsRepository.getByBarcodeAndBoxTab(
            barcode,
            DistributionBoxTab.FOR_REDEMPTION,
            type
        ) ?: try {
            // An already redeemed voucher short-circuits to null without contacting the remote
            // repository.
            if (paymentInstrumentsRepository.getByBarcodeAndBoxTab(
                    barcode,
                    DistributionBoxTab.REDEEMED,
                    type
                ) != null
            ) {
                null
            } else {
                // The remote instrument is kept only if it has no expiry date or its parsed expiry
                // is later than now. For example, an expiry one hour ago turns the result into
                // null.
                boxPiRepository.getBoxPiDetails(
                    barcode,
                    include = getSupportedSubTypes.getSubTypes(),
                    detailsStatus = DetailsStatus.DISTRIBUTED,
                    barcodeType = null
                ).paymentInstrument
                    ?.takeIf { paymentInstrument ->
                        paymentInstrument.expiryDate?.let { DateFormats.parseIsoDateTime(it) }?.let { it > DateTime() } ?: true
                    }
            }
        } catch (e: Exception) {
            // Exceptions from the REDEEMED lookup, the remote call or date parsing end here as
            // null. A failure in the first FOR_REDEMPTION lookup sits outside the try and still
            // propagates.
            null
        }
    }
}
