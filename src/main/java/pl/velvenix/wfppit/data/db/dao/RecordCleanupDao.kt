package pl.velvenix.wfppit.data.db.dao

import app.data.entity.VerificationDataEntity

interface RecordCleanupDao {

    suspend fun deleteList(items: List<VerificationDataEntity>)

    suspend fun deleteById(id: String?): VerificationDataEntity?

    suspend fun deleteByIds(recordId: List<String>)

    suspend fun deleteByKeys(name: String?, requestedUnits: String?)

    suspend fun deleteAll()

    suspend fun getLatestId(): String?

    /** The cycle of the stored verification data, under the names the verification flows call. */
    suspend fun getCurrentCycle(): String? = getLatestId()

    suspend fun getCycleToken(): String? = getLatestId()
}
