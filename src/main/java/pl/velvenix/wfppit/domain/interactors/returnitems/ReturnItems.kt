/*
 * Records a return of payment instruments to an office. It builds one ReturnItem from the
 * instruments' barcodes and marks each instrument's custodianship as returned. It then groups the
 * instruments into return-tab boxes by box number. Finally it cancels local daily counters,
 * schedules a forced sync and stores both the return item and the boxes.
 */
package pl.velvenix.wfppit.domain.interactors.returnitems

import app.data.entity.ReturnItemEntity
import org.joda.time.DateTime
import pl.velvenix.domain.common.types.Office
import pl.velvenix.wfppit.data.BoxRepository
import pl.velvenix.wfppit.data.ReturnItemsRepository
import pl.velvenix.wfppit.data.network.DistributionBoxTab
import pl.velvenix.wfppit.domain.interactors.dailycounters.CancelLocalDeviceDailyCounter
import pl.velvenix.wfppit.domain.interactors.sync.SetForceSyncWorker
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.ReturnItem
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.utils.formatIsoDateTime
import usersession.currentUser
import app.session.PaymentSubTypeProvider
import java.util.Date
import java.util.UUID
import javax.inject.Inject

class ReturnItems @Inject constructor (
    private val sessionReader: UserSessionReader,
    private val returnItemsRepository: ReturnItemsRepository,
    private val boxRepository: BoxRepository,
    private val setForceSyncWorker: SetForceSyncWorker,
    private val getSupportedSubTypes : PaymentSubTypeProvider,
    private val cancelLocalDeviceDailyCounter: CancelLocalDeviceDailyCounter,
)
{

    /**
     * The list must be non-empty, since the counter step below calls first() and throws on an
     * empty list.
     */
    suspend operator fun invoke(paymentInstruments: List<PaymentInstrument>, office: Office) {
        val itemBarcodes = paymentInstruments.map { paymentInstrument -> paymentInstrument.barcode }

        // userId is null when the session has no current user.
        val returnItem =
            ReturnItem(
                itemBarcodes,
                date = Date(),
                toOfficeId = office.id,
                userId = sessionReader.currentUser()?.id,
            )

        // Instruments without custodianship are skipped; for the rest, createdAt is set to the
        // current time before markReturned is called.
        paymentInstruments.forEach { paymentInstrument ->
            paymentInstrument.custodianship?.apply {
                createdAt = formatIsoDateTime(DateTime())
                markReturned()
            }
        }
        // Every box gets this office as lastToOfficeId. For box numbers "A", "A" and null, two
        // boxes result: "A" with two instruments and "" with one.
        val toOfficeId = returnItem.toOfficeId

        // One box per group of instruments sharing the same group key
        val boxes =
            paymentInstruments
            .groupBy { payment -> payment.boxNumber }
            .map { (groupKey, list) ->
                Box(
                    id = UUID.randomUUID().toString(),
                    number = groupKey ?: "",
                    oldNumber = list.firstOrNull()?.boxOldNumber,
                    boxTab = DistributionBoxTab.RETURN,
                    paymentInstruments = list.toMutableList(),
                    lastToOfficeId = toOfficeId
                )
            }


        // All barcodes are cancelled under the first instrument's subType.
        cancelLocalDeviceDailyCounter(paymentInstruments.map { it.barcode }, paymentInstruments.first().subType)

        setForceSyncWorker.scheduleForceSyncIfNeeded()

        returnItemsRepository.dao.insert(ReturnItemEntity(returnItem))
        // Boxes are saved together with the subtypes the provider currently reports.
        boxRepository.saveBoxes(boxes,getSupportedSubTypes.getSubTypes())
    }
}
