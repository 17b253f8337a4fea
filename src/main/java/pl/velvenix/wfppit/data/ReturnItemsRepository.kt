/*
 * Stores return items through the report DAO, turning each ReturnItem into a ReturnItemEntity on
 * save and back into a ReturnItem on read.
 */
package pl.velvenix.wfppit.data

import app.data.entity.ReturnItemEntity
import pl.velvenix.wfppit.data.db.dao.ReportDao
import pl.velvenix.wfppit.domain.model.ReturnItem

class ReturnItemsRepository(val dao: ReportDao) {

    suspend fun save(list: List<ReturnItem>) {
        dao.insertAll(ArrayList(list.map {
            ReturnItemEntity(it)
        }))
    }

    suspend fun getAll(): ArrayList<ReturnItem> {
        // Barcodes, date, destination office, user and id are copied unchanged from each entity.
        return dao.getAll().map {
            ReturnItem(
                barcodes = it.barcodes,
                date = it.date,
                toOfficeId = it.toOfficeId,
                userId = it.userId,
                id = it.id,
            )
        } as ArrayList<ReturnItem>
    }
}
