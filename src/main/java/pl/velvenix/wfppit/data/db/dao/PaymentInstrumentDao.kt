package pl.velvenix.wfppit.data.db.dao

import app.data.entity.PaymentInstrumentEntity
import pl.velvenix.wfppit.domain.model.PaymentInstrumentStatus

interface PaymentInstrumentDao {

    suspend fun findAllByUser(siteId: String, userId: String): List<PaymentInstrumentEntity>

    /**
     * Not suspend: it returns a paging source rather than a loaded list, and ids may be null.
     */
    fun observeAll(siteId: String, userId: String, ids: ArrayList<String>?): PaymentInstrumentPagingSource

    suspend fun findAllWithStatus(siteId: String, userId: String): List<PaymentInstrumentEntity>

    /**
     * Returns a nullable entity, so every caller must handle null.
     */
    suspend fun updateStatus(siteId: String, userId: String, status: PaymentInstrumentStatus): PaymentInstrumentEntity?

    suspend fun setStatus(siteId: String, userId: String, status: PaymentInstrumentStatus): PaymentInstrumentEntity?

    suspend fun updateCycle(siteId: String, userId: String): PaymentInstrumentEntity?

    suspend fun findByCardNumber(siteId: String, userId: String, cardNumber: String): PaymentInstrumentEntity?

    suspend fun findByPhoneNumber(siteId: String, userId: String, phoneNumber: String): PaymentInstrumentEntity?

    suspend fun insertIfAbsent(siteId: String, userId: String, barcode: String): PaymentInstrumentEntity?

    suspend fun updateStatuses(siteId: String, userId: String, cardNumbers: ArrayList<String>?)

    suspend fun insertAll(paymentInstruments: ArrayList<PaymentInstrumentEntity>)

    /**
     * cardNumbers and statuses are separate nullable lists passed side by side.
     */
    suspend fun updateStatusesFor(siteId: String, userId: String, cardNumbers: ArrayList<String>?, statuses: ArrayList<PaymentInstrumentStatus>?)

    fun observeStatuses(siteId: String, userId: String, cardNumbers: ArrayList<String>?, statuses: ArrayList<PaymentInstrumentStatus>?): StatusFilteredPagingSource

    suspend fun findLatest(siteId: String, userId: String): PaymentInstrumentEntity?

    suspend fun clearAll()

    /**
     * Takes no siteId or userId, unlike the lookups above.
     */
    suspend fun getAllIds(): List<String>

    suspend fun deleteByIds(ids: ArrayList<String>?)

    suspend fun removeByIds(ids: ArrayList<String>?)

}
