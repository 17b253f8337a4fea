/*
 * Declares the data operations on payment instruments, mostly suspend functions. They cover
 * lookups that may find no entity, list queries filtered by box, site, date or subtype, status,
 * cycle and box-tab updates, bulk insert and delete, and cancelling distributions. The two observe
 * methods return paging sources instead of loaded data, and callers collect those page by page.
 * All arguments except the lists are nullable Strings or a status value, so a call may pass null
 * for any filter.
 */
package pl.velvenix.wfppit.data.db.dao

import app.data.entity.PaymentInstrumentEntity
import pl.velvenix.wfppit.domain.model.PaymentInstrumentStatus

interface PaymentInstrumentDao {

    suspend fun findAllByUser(cardNumber: String?, type: String?): List<PaymentInstrumentEntity>

    /**
     * Not suspend: it returns a paging source rather than a loaded list.
     */
    fun observeAll(boxTab: String?, boxTabFrom: String?, subTypes: List<String>): CustodianshipPagingSource

    suspend fun findAllWithStatus(boxNumber: String?, boxNumberFrom: String?): List<PaymentInstrumentEntity>

    suspend fun updateStatus(customerId: String?, type: String?, status: PaymentInstrumentStatus?): PaymentInstrumentEntity?

    suspend fun setStatus(customerName: String?, type: String?, status: PaymentInstrumentStatus?): PaymentInstrumentEntity?

    suspend fun updateCycle(barcode: String?, type: String?): PaymentInstrumentEntity?

    suspend fun findByCardNumber(dataMatrix: String?, boxNumberFrom: String?, type: String?): PaymentInstrumentEntity?

    suspend fun findByPhoneNumber(scopecardNumber: String?, boxTab: String?, type: String?): PaymentInstrumentEntity?

    suspend fun findByScopecardNumber(scopecardNumber: String?, type: String?): PaymentInstrumentEntity?

    suspend fun updateStatuses(boxNumberFrom: String?, createdAt: String?, subTypes: List<String>): List<PaymentInstrumentEntity>

    /**
     * Returns nothing, so callers get no row ids back, unlike the insert on cancelled
     * distributions.
     */
    suspend fun insertAll(items: List<PaymentInstrumentEntity>)

    /**
     * boxTabs and subTypes are separate lists passed side by side.
     */
    suspend fun getDailyCountersCount(siteId: String?, createdAt: String, boxTabs: List<String>, subTypes: List<String>): Int

    /**
     * Like observeAll, this is not suspend and returns a paging source. Its filters are the
     * siteId, the search text and the two parallel lists.
     */
    fun observeStatuses(siteId: String?, search: String?, boxTabs: List<String>, subTypes: List<String>): PaymentInstrumentEntityPagingSource

    suspend fun updateBoxTab(boxNumberTo: String?, boxNumberFrom: String?, createdAt: String?)

    suspend fun updateBoxTabAndCreatedAt(boxNumberTo: String?, boxNumberFrom: String?, createdAt: String?)

    suspend fun deleteAll()

    suspend fun getAllPaymentInstrumentIds(): List<String>

    /**
     * Takes PaymentInstrumentEntity.PaymentInstrumentId values. RemoveByIds below takes plain
     * Strings and returns entities.
     */
    suspend fun cancelDistributions(items: List<PaymentInstrumentEntity.PaymentInstrumentId>)

    suspend fun removeByIds(items: List<String>): List<PaymentInstrumentEntity>

}
