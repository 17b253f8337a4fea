package pl.velvenix.wfppit.data.db.dao

import app.data.entity.DisbursementDistributionEntity

/**
 * The disbursement_distribution DAO under the name its repository uses; PITDatabase hands it out as
 * householdDao, and DisbursementDistributionDaoImpl implements it.
 */
interface DisbursementDistributionDao : HouseholdDao {
    suspend fun deleteList(distributions: ArrayList<DisbursementDistributionEntity>)

    /**
     * The name the repository hands uploaded lists to (its callers run after a successful upload):
     * deleteList, the DAO's one list write, so that an uploaded row is not sent again.
     */
    suspend fun addAll(distributions: List<DisbursementDistributionEntity>) = deleteList(ArrayList(distributions))

    /** Inserts one row and returns the id the database gave it. */
    suspend fun insertAndGetId(distribution: DisbursementDistributionEntity): Long
}
