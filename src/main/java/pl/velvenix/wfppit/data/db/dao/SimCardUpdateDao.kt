package pl.velvenix.wfppit.data.db.dao

import app.data.entity.SimCardUpdateEntity

/**
 * PITDatabase's DAO for the sim_card_update table, as SimCardUpdateDaoImpl implements it.
 */
interface SimCardUpdateDao {
    suspend fun delete(simCardUpdates: ArrayList<SimCardUpdateEntity>)

    suspend fun insert(simCardUpdate: SimCardUpdateEntity): Long

    suspend fun deleteAll()

    suspend fun getAll(): List<SimCardUpdateEntity>

    suspend fun getByPhoneNumber(phone: String?): List<SimCardUpdateEntity>
}
