package pl.velvenix.wfppit.data.db.dao

import app.data.entity.VerificationDataEntity

interface RecordCleanupDao {

    suspend fun deleteList(ids: java.util.ArrayList<String>?)

    suspend fun deleteById(id: String?): VerificationDataEntity?

    /**
     * Takes a plain List, while deleteList requires an ArrayList.
     */
    suspend fun deleteByIds(recordId: List<String>)

    suspend fun deleteByKeys(name: String?, requestedUnits: String?)

    suspend fun deleteAll()

    suspend fun getLatestId(): String?
}
