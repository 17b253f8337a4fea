package pl.velvenix.wfppit.data.db.dao

import app.data.entity.DisbursementFinalCheckEntity

interface RecordCleanupDao {

    suspend fun deleteList(pendingRecords: java.util.ArrayList<DisbursementFinalCheckEntity>)

    suspend fun deleteById(firstId: String)

    /**
     * Takes a plain List, while deleteList requires an ArrayList.
     */
    suspend fun deleteByIds(recordId: List<String>)

    suspend fun deleteByKeys(name: String?, requestedUnits: String?)

    suspend fun deleteAll()

    suspend fun getLatestId(): String?
}
