/*
 * Stores redeemed payment instruments through the DAO, turning each RedeemedPI into a
 * RedeemedPIEntity on save and back on read.
 */
package pl.velvenix.wfppit.data

import app.data.entity.RedeemedPIEntity
import pl.velvenix.wfppit.data.db.dao.ItemBatchDao
import pl.velvenix.wfppit.domain.model.RedeemedPI

class RedeemedPIsRepository(val redeemedPIDao: ItemBatchDao) {

    suspend fun save(list: List<RedeemedPI>) {
        redeemedPIDao.insertAll(ArrayList(list.map {
            RedeemedPIEntity(it)
        }))
    }

    suspend fun getAll(): ArrayList<RedeemedPI> {
        // Copies id, instrument id, date, user and site from each entity in DAO order; an empty
        // result gives an empty list.
        return redeemedPIDao.getAll().map {
            RedeemedPI(
                id = it.id,
                paymentInstrumentId = it.paymentInstrumentId,
                date = it.date,
                userId = it.userId,
                siteId = it.siteId,
            )
        } as ArrayList<RedeemedPI>
    }
}
