/*
 * Persists nested payment-instrument actions through the injected DAO. Each domain action becomes
 * a NestedPIActionEntity on save and is rebuilt on read, and clear delegates to the DAO's
 * deleteAll.
 */
package pl.velvenix.wfppit.data

import app.data.entity.NestedPIActionEntity
import pl.velvenix.wfppit.data.db.dao.OfficeDao
import pl.velvenix.wfppit.domain.model.NestedPIAction

class NestedPIActionsRepository(private val nestedPIActionDao: OfficeDao) {

    suspend fun save(list: List<NestedPIAction>) {
        nestedPIActionDao.insertAll(list.map {
            NestedPIActionEntity(it)
        })
    }

    /**
     * Rebuilds each action field by field from the stored entity in the DAO's order; an empty DAO
     * result yields an empty list.
     */
    suspend fun getAll(): ArrayList<NestedPIAction> {
        return nestedPIActionDao.getAll().map {
            NestedPIAction(
                paymentInstrumentId = it.paymentInstrumentId,
                nestedPaymentInstrumentId = it.nestedPaymentInstrumentId,
                status = it.status,
                date = it.date,
                type = it.type,
                userId = it.userId,
                siteId = it.siteId,
                id = it.id
            )
        } as ArrayList<NestedPIAction>
    }

    suspend fun clear() = nestedPIActionDao.deleteAll()
}
