/*
 * Redeems a nested payment instrument. It builds an action record and a REDEEMED copy of the
 * instrument, each stamped with the current time. The copy is written to the local DAO, then the
 * action is sent, or saved locally if sending fails. Last, a redemption daily counter is recorded.
 * Because the local write comes first, the REDEEMED status is stored even when sending fails.
 */
package pl.velvenix.wfppit.domain.interactors.nestedpaymentinstrument

import app.data.entity.NestedPIActionEntity
import app.data.entity.NestedPaymentInstrumentEntity
import org.joda.time.DateTime
import pl.velvenix.wfppit.data.NestedPIActionsRepository
import pl.velvenix.wfppit.data.NestedPaymentInstrumentsRepository
import pl.velvenix.wfppit.domain.interactors.dailycounters.SaveDeviceDailyCounter
import pl.velvenix.wfppit.domain.model.NestedPIAction
import pl.velvenix.wfppit.domain.model.NestedPIStatus
import pl.velvenix.wfppit.domain.model.NestedPaymentInstrument
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.common.customviews.DailyCountersType
import pl.velvenix.wfppit.utils.DateFormats
import usersession.currentUser

class RedeemNestedPI(
        val nestedPaymentInstrumentsRepository: NestedPaymentInstrumentsRepository,
        val nestedPIActionsRepository: NestedPIActionsRepository,
        val sessionReader: UserSessionReader,
        val addLocalDeviceDailyCounter: SaveDeviceDailyCounter
) {
    suspend operator fun invoke(nestedPI: NestedPaymentInstrument) {
        // A missing current user throws here, before anything is written. The action always
        // carries the HOT_MEAL_VOUCHER subtype code, whatever subtype the session has selected.
        val nestedPIAction = NestedPIAction(nestedPI.paymentInstrumentId,
                nestedPI.nestedPaymentInstrumentId,
                NestedPIStatus.REDEEMED.code,
                DateFormats.formatIsoDateTime(DateTime()),
                PaymentInstrumentSubType.HOT_MEAL_VOUCHER.code,
                sessionReader.currentUser()?.id
                        ?: throw NullPointerException("Current user is null"),
                sessionReader.idToken)

        val redeemedNestedPI = NestedPaymentInstrument(nestedPI.paymentInstrumentId,
                nestedPI.nestedPaymentInstrumentId,
                nestedPI.barcode,
                NestedPIStatus.REDEEMED,
                DateFormats.formatIsoDateTime(DateTime()),
                sessionReader.idToken, nestedPI.expiryDate)
        // The write goes straight through the repository's DAO. The entity has no expiry field,
        // and a null updatedAt is stored as an empty string.
        nestedPaymentInstrumentsRepository.nestedPaymentInstrumentDao.insertAll(
                listOf(NestedPaymentInstrumentEntity(
                        redeemedNestedPI.paymentInstrumentId,
                        redeemedNestedPI.nestedPaymentInstrumentId,
                        redeemedNestedPI.barcode,
                        redeemedNestedPI.status.code,
                        redeemedNestedPI.siteId,
                        redeemedNestedPI.updatedAt ?: ""
                ))
        )

        sendOrSaveActionLocally(nestedPIAction)

        // Here the counter takes the session's selected subtype, which may be null. The user id is
        // also passed as nullable instead of throwing. Each DateTime() call is separate, so the
        // three timestamps can differ slightly.
        val selectedSubTypeId = sessionReader.selectedSubType?.code
        addLocalDeviceDailyCounter.invoke(nestedPI.barcode,
                DateFormats.formatIsoDateTime(DateTime()),
                subTypeCode = selectedSubTypeId,
                sessionReader.currentUser()?.id,
                idToken = sessionReader.idToken, counterType = DailyCountersType.REDEMPTION)
    }

    /**
     * Any exception from sending makes the action go to the actions repository instead. If that
     * save also fails, its exception reaches the caller.
     */
    suspend fun sendOrSaveActionLocally(nestedPIAction: NestedPIAction) {
        try {
            nestedPaymentInstrumentsRepository.sendActions(listOf(nestedPIAction))
        } catch (e: Exception) {
            nestedPIActionsRepository.save(listOf(nestedPIAction))
        }
    }
}
