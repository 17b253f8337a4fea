/*
 * Fetches the details of one payment instrument number from BoxPiApi and turns the network
 * response into the domain BoxPiDetail. Optional enum filters are reduced to their raw codes or
 * values before the call, and null filters stay null. The payment instrument and box in the
 * response are mapped only when present, and the error code is passed through unchanged.
 */
package pl.velvenix.wfppit.data

import app.enums.EnumLookup
import app.payment.BoxPiDetail
import pl.velvenix.wfppit.data.network.BarcodeType
import pl.velvenix.wfppit.data.network.BoxPiApi
import pl.velvenix.wfppit.data.network.BoxPiDetailResponse
import pl.velvenix.wfppit.data.network.DetailsStatus
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType

class BoxPiRepository(
    private val api: BoxPiApi
) {
    suspend fun getBoxPiDetails(
        instrumentNumber: String,
        include: List<PaymentInstrumentSubType>?,
        detailsStatus: DetailsStatus?,
        barcodeType: BarcodeType?
    ): BoxPiDetail {
        // Each filter is converted with a safe call, so a null argument reaches the API as null
        // rather than as an empty list or string.
        val includeCodes = include?.map { it.code }
        val detailsStatusValue = detailsStatus?.value
        val barcodeTypeValue = barcodeType?.value

        val details: BoxPiDetailResponse = api.getBoxPiDetails(
            instrumentNumber,
            includeCodes,
            detailsStatusValue,
            barcodeTypeValue
        )
        return BoxPiDetail(
            paymentInstrument = details.paymentInstrument?.toPaymentInstrument(),
            box = details.box?.let { box ->
                Box(
                    id = box.id,
                    number = box.number,
                    oldNumber = box.oldNumber,
                    paymentInstruments = box.paymentInstruments.map { it.toPaymentInstrument() },
                    lastFromOfficeId = box.lastFromOfficeId,
                    lastToOfficeId = box.lastToOfficeId,
                    lastActionDate = box.lastActionDate,
                    status = box.status ?: "",
                    // Sub type of the box's last payment instrument, if it has one
                    subType = box.paymentInstruments.last().subType?.let {
                        // The raw sub type code is resolved through EnumLookup and cast to a
                        // nullable PaymentInstrumentSubType.
                        EnumLookup.lookup(PaymentInstrumentSubType::class.java, it).getEnumOrNull() as PaymentInstrumentSubType?
                    }
                )
            },
            errorCode = details.errorCode
        )
    }
}
