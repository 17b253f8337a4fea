/*
 * Turns a barcode's box details into a CardStatus. It returns not found when the repository gives
 * no payment instrument, and distributed only when the custodianship records an accepted
 * distribution. Any other instrument is not distributed, and any thrown exception becomes no
 * connection.
 */
package pl.velvenix.wfppit.domain.interactors.paymentinstrument

import pl.velvenix.wfppit.data.BoxPiRepository
import pl.velvenix.wfppit.ui.teldatix.distribute.CardStatus

class GetPIStatus(private val boxPiRepository: BoxPiRepository) {

    suspend operator fun invoke(barcode: String): CardStatus {
        return try {
            val paymentInstrumentsDetail = boxPiRepository.getBoxPiDetails(barcode, null, null, null)
            val paymentInstrument = paymentInstrumentsDetail.paymentInstrument
                ?: return CardStatus.InstrumentNotFound(null)
            val custodianship = paymentInstrument.custodianship
            val distributed =
                custodianship?.status == "DISTRIBUTION" && custodianship.action == "ACCEPT"
            return if (distributed)
                // The !! cannot fail here, because distributed is true only when custodianship is
                // non-null.
                CardStatus.Distributed(custodianship!!.createdAt)
            else
                CardStatus.NotDistributed(null)
        } catch (e: Exception) {
            CardStatus.NoConnection(null)
        }

    }

}
