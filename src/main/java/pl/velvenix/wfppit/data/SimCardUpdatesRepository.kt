/*
 * Converts SIM card updates between the domain SimCardUpdate and the stored SimCardUpdateEntity,
 * and passes them to the DAO to insert, read, find by phone number and delete. Each read rebuilds
 * the domain object from the entity's id, user id, serial number, phone number and timestamp.
 */
package pl.velvenix.wfppit.data

import app.data.entity.SimCardUpdateEntity
import pl.velvenix.wfppit.data.db.dao.DeliveryDao
import pl.velvenix.wfppit.domain.model.SimCardUpdate

class SimCardUpdatesRepository(private val simCardUpdateDao: DeliveryDao) {

    suspend fun add(update: SimCardUpdate): SimCardUpdate {
        // The DAO's insert result is narrowed from Long with toInt and becomes the id of the
        // returned copy. Every other field comes unchanged from the argument.
        val id = simCardUpdateDao.insert(SimCardUpdateEntity(update)).toInt()
        return SimCardUpdate(
            id,
            update.userId,
            update.serialNumber,
            update.phoneNumber,
            update.timestamp,
        )
    }

    suspend fun addAll(updates: List<SimCardUpdate>) {
        // The whole list is converted and handed to the DAO in one insertAll call.
        simCardUpdateDao.insertAll(updates.map { SimCardUpdateEntity(it) })
    }

    suspend fun getAll(): List<SimCardUpdate> =
        simCardUpdateDao.getAll().map {
            SimCardUpdate(
                it.id,
                it.userId,
                it.serialNumber,
                it.phoneNumber,
                it.timestamp,
            )
        }

    suspend fun getByPhoneNumber(phone: String): List<SimCardUpdate> =
        simCardUpdateDao.getByPhoneNumber(phone).map {
            SimCardUpdate(
                it.id,
                it.userId,
                it.serialNumber,
                it.phoneNumber,
                it.timestamp,
            )
        }

    /** Removes the given updates, matched by id, once they have reached the server. */
    suspend fun delete(updates: List<SimCardUpdate>) =
        simCardUpdateDao.delete(ArrayList(updates.map { SimCardUpdateEntity(it) }))

    /** Empties the table once the updates have reached the server. */
    suspend fun deleteAll() = simCardUpdateDao.deleteAll()
}
