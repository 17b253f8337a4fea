/*
 * Fetches the details for one scanned item through one of two back ends, chosen by a country
 * configuration flag. With the flag set, the details status is mapped to a send-and-receive
 * action, and an explicit desired action takes its place. The lookup then goes by scopecard number
 * or by barcode, using the session country and the configured item type, and the result is wrapped
 * in a BoxPiDetail. With the flag unset, the older box repository is queried with the trimmed
 * barcode and the supported subtypes.
 */
package pl.velvenix.wfppit.domain.interactors.boxpi

import pl.velvenix.wfppit.data.BoxPiRepository
import pl.velvenix.wfppit.data.network.BarcodeType
import pl.velvenix.wfppit.data.network.DetailsStatus
import app.payment.BoxPiDetail
import pl.velvenix.wfppit.session.CountrySessionConfig
import app.session.PaymentSubTypeProvider
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.domain.common.sendandreceive.types.DesiredSendAndReceiveAction
import repository.SendAndReceiveRepository
import extensions.getCountry

class GetBoxPiDetails(
        private val boxPiRepository: BoxPiRepository,
        private val sendAndReceiveRepository: SendAndReceiveRepository,
        private val getSupportedSubTypes: PaymentSubTypeProvider,
        private val configuration: CountrySessionConfig,
        private val sessionReader: UserSessionReader
) {

    /**
     * The status, barcode type and desired action all default to null, and on the new-endpoint
     * path a null status falls into the throwing branch.
     */
    suspend operator fun invoke(barcode: String,
                                status: DetailsStatus? = null,
                                barcodeType: BarcodeType? = null,
                                desiredAction: DesiredSendAndReceiveAction? = null): BoxPiDetail {
        return if (configuration.configuration.useNewSendAndReceiveEndpoints) {
            // The status is mapped first, so an unsupported status fails even when a desired action is given
            val statusAction = when (status) {
                DetailsStatus.HELD -> DesiredSendAndReceiveAction.HANDOVER
                DetailsStatus.HANDED_OVER -> DesiredSendAndReceiveAction.CANCEL_HANDOVER
                DetailsStatus.RECEIVED -> DesiredSendAndReceiveAction.ACCEPT_HANDOVER
                DetailsStatus.FOR_DISTRIBUTION -> DesiredSendAndReceiveAction.CHANGE_SITE
                DetailsStatus.ISSUED -> DesiredSendAndReceiveAction.ADD_TO_OFFICE
                else -> throw Exception("Status not supported!")
            }
            // For example, status HELD with desiredAction CANCEL_HANDOVER sends CANCEL_HANDOVER,
            // while HELD with no desired action sends HANDOVER.
            val action = desiredAction ?: statusAction
            // Any barcode type other than SCOPECARD_NUMBER, null included, goes to the barcode
            // lookup, and a missing session country throws before either call.
            val details = when (barcodeType) {
                BarcodeType.SCOPECARD_NUMBER -> sendAndReceiveRepository.getSendAndReceiveDetailsByScopecardNumber(sessionReader.getCountry()
                        ?: throw NullPointerException("Country is null!"), configuration.configuration.itemType, barcode, action)
                else -> sendAndReceiveRepository.getSendAndReceiveDetailsByBarcode(sessionReader.getCountry()
                        ?: throw NullPointerException("Country is null!"), configuration.configuration.itemType, barcode, action)
            }
            BoxPiDetail(details)
        } else {
            // Only this path trims the barcode; the new-endpoint path passes it unchanged.
            boxPiRepository.getBoxPiDetails(barcode.trim(), getSupportedSubTypes.getSubTypes(), status, barcodeType)
        }
    }

}
