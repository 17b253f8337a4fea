/*
 * Converts FinalCheck domain objects to FinalCheckEntity rows for the ItemDao and back, giving
 * saving, listing, and deleting, both single and all.
 */
package pl.velvenix.wfppit.data

import app.data.entity.FinalCheckEntity
import pl.velvenix.wfppit.data.db.dao.ItemDao
import pl.velvenix.wfppit.domain.model.FinalCheck

class FinalCheckRepository(
    private val finalCheckDao: ItemDao
) {
    suspend fun saveFinalChecks(finalChecks: List<FinalCheck>) {
        // The mapped entities are copied into an ArrayList and passed to the DAO in one addAll
        // call.
        finalCheckDao.addAll(ArrayList(finalChecks.map { FinalCheckEntity(it) }))
    }

    /**
     * The entity id goes last into FinalCheck, so checks read here keep the id that
     * deleteFinalChecks needs.
     */
    suspend fun getAll() = finalCheckDao.getAll().map { finalCheckEntity ->
        FinalCheck(
            finalCheckEntity.pinNumber,
            finalCheckEntity.cardNumber,
            finalCheckEntity.beneficiaryId,
            finalCheckEntity.userId,
            finalCheckEntity.date,
            finalCheckEntity.distributionSiteId,
            finalCheckEntity.id,
        )
    }

    suspend fun deleteAll() = finalCheckDao.deleteAll()

    /**
     * Each check is deleted by the id it was stored under.
     */
    suspend fun deleteFinalChecks(finalChecks: List<FinalCheck>) {
        finalChecks.forEach { finalCheckDao.delete(FinalCheckEntity(it)) }
    }
}
