/*
 * Records the redemption of a payment instrument. It builds a redemption record for the current
 * user and site, then writes a local copy of the instrument marked redeemed. Next it tries to send
 * the record and saves it locally if sending fails, and finally it adds a redemption entry to the
 * device daily counters. The local write comes before any network call, so the redeemed state is
 * stored whether or not the send succeeds.
 */
package pl.velvenix.wfppit.domain.interactors.paymentinstrument

import app.data.entity.PaymentInstrumentEntity
import app.data.entity.RedeemedPIEntity
import javax.inject.Inject
import org.joda.time.DateTime
import pl.velvenix.wfppit.data.PaymentInstrumentsRepository
import pl.velvenix.wfppit.data.RedeemedPIsRepository
import pl.velvenix.wfppit.data.network.DistributionBoxTab
import pl.velvenix.wfppit.domain.interactors.dailycounters.SaveDeviceDailyCounter
import pl.velvenix.wfppit.domain.model.Custodianship
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.RedeemedPI
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.common.customviews.DailyCountersType
import pl.velvenix.wfppit.utils.DateFormats
import usersession.currentUser

class RedeemPI @Inject internal constructor(
    private val paymentInstrumentsRepository: PaymentInstrumentsRepository,
    private val redeemedPIsRepository: RedeemedPIsRepository,
    private val sessionReader: UserSessionReader,
    private val addLocalDeviceDailyCounter: SaveDeviceDailyCounter
) {

    suspend operator fun invoke(paymentInstrument: PaymentInstrument) {
        val id = paymentInstrument.id
        // The record is built first, so a missing current user throws NullPointerException before
        // anything is written or sent. The session idToken is used as the site id here and in the
        // local copy.
        val redeemedPI = RedeemedPI(
            paymentInstrumentId = id,
            date = DateFormats.formatIsoDateTime(DateTime()),
            userId = sessionReader.currentUser()?.id ?: throw NullPointerException("Current user is null"),
            siteId = sessionReader.idToken
        )
        // Stores a local copy of the instrument moved to the redeemed tab.
        paymentInstrumentsRepository.dao.insertAll(listOf(PaymentInstrument(
            id = paymentInstrument.id,
            scopecardNumber = paymentInstrument.scopecardNumber,
            barcode = paymentInstrument.barcode,
            siteId = sessionReader.idToken,
            type = paymentInstrument.type,
            subType = paymentInstrument.subType,
            currentStatus = paymentInstrument.currentStatus,
            cardPhoneNumber = paymentInstrument.cardPhoneNumber,
            sequence = paymentInstrument.sequence,
            lastNumberDigits = paymentInstrument.lastNumberDigits,
            boxNumber = paymentInstrument.boxNumber,
            lastCustodianship = Custodianship(
                createdAt = DateFormats.formatIsoDateTime(DateTime()),
                status = "REDEEMED",
                action = "ACCEPT",
            ),
            householdName = paymentInstrument.householdName,
            householdId = paymentInstrument.householdId,
            boxTab = DistributionBoxTab.REDEEMED
        )).map { PaymentInstrumentEntity(it) })

        // Send failures are caught inside this call, so the daily counter below is still updated
        // after a failed send.
        sendOrSaveActionLocally(redeemedPI)

        // The user is read again here and may be passed as null without a throw. This timestamp
        // comes from a new DateTime, so it can differ slightly from those in the record and the
        // local copy.
        addLocalDeviceDailyCounter(
            paymentInstrument.barcode,
            DateFormats.formatIsoDateTime(DateTime()),
            paymentInstrument.subType?.code,
            sessionReader.currentUser()?.id,
            sessionReader.idToken, DailyCountersType.REDEMPTION
        )
    }

    /**
     * Sends a one-element list. If the send throws any Exception, the same record is saved locally
     * instead. If that save fails too, its exception propagates to the caller.
     */
    suspend fun sendOrSaveActionLocally(redeemedPI: RedeemedPI) {
        try {
            paymentInstrumentsRepository.redeem(listOf(redeemedPI))
        } catch (e: Exception) {
            // Keeps the redemption locally when it cannot be sent.
            redeemedPIsRepository.save(listOf(redeemedPI))
        }
    }
}
