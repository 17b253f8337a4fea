package pl.velvenix.wfppit.data.db.dao

import app.data.entity.SimCardUpdateEntity

/**
 * PITDatabase's DAO for the sim_card_update table, as SimCardUpdateDaoImpl implements it; PITDatabase
 * hands it out as deliveryDao.
 */
interface SimCardUpdateDao : DeliveryDao {
    override suspend fun delete(simCardUpdates: ArrayList<SimCardUpdateEntity>)
}
