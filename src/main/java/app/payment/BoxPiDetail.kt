/*
 * Holds either a payment instrument and box pair or an error code. The secondary constructor maps
 * the boxed item and the box of send-and-receive details through the companion helpers and always
 * leaves the error null. Either mapped value is null when its source is null.
 */
package app.payment

import app.sendreceive.SendAndReceiveDetails
import app.sendreceive.SendAndReceiveDetailsBox
import app.sendreceive.SendAndReceiveDetailsItem
import pl.velvenix.wfppit.data.network.BoxPiDetailError
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.domain.model.PaymentInstrumentType

data class BoxPiDetail(
    val paymentInstrument: PaymentInstrument?,
    val box: Box?,
    val errorCode: BoxPiDetailError?
) {
    constructor(sendAndReceiveDetails: SendAndReceiveDetails) : this(
        instrumentOf(sendAndReceiveDetails.boxedItem),
        boxOf(sendAndReceiveDetails.box),
        null
    )

    companion object{
        // Returns null for a null item, otherwise builds a PaymentInstrument from it.
        private fun instrumentOf(item: SendAndReceiveDetailsItem?): PaymentInstrument? {
            return item?.let(::PaymentInstrument)
        }

        private fun boxOf(b: SendAndReceiveDetailsBox?): Box? {
            return b?.run{
                // the resolved type is not used; boxes always get the card type
                PaymentInstrumentType.fromItemType(type)

                // Every contained item becomes a PaymentInstrument, the box barcode becomes its
                // number and the old barcode becomes its old number.
                Box(
                    id = id,
                    number = barcode,
                    oldNumber =  oldBarcode,
                    paymentInstruments = items.map(::PaymentInstrument),
                    lastActionDate = lastSendAndReceiveActionAt,
                    type = PaymentInstrumentType.CARD.code,
                    subType = PaymentInstrumentSubType.fromItemSubType(subType)
                )
            }
        }
    }
}
