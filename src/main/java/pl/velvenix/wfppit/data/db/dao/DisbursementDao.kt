/*
 * Declares suspend operations on disbursement-already-distributed events: bulk insert, clearing, a
 * recent-match lookup and single upsert. DisbursementDaoImpl implements them over Room.
 */
package pl.velvenix.wfppit.data.db.dao

import app.data.entity.DisbursementAlreadyDistributedEventEntity as DisbursementAlreadyDistributedEvent
import java.util.ArrayList
import java.util.Date

interface DisbursementDao {
    suspend fun insertAll(items: ArrayList<DisbursementAlreadyDistributedEvent>)

    suspend fun deleteAll()

    suspend fun findRecent(householdName: String?, transactionHash: String?, variant: String?, limit: Date): List<DisbursementAlreadyDistributedEvent>

    suspend fun upsert(event: DisbursementAlreadyDistributedEvent)
}
