/*
 * Keeps already-distributed disbursement events in a local DAO, and fetches them from the server
 * through DisbursementApi. Server models arrive in bulk through uploadDisbursementIds, and single
 * reports arrive through reportAlreadyDistributed. Both build entities with a null eventId. The
 * lookup maps stored entities back to domain events, and clearSyncQueue empties the stored events.
 */
package pl.velvenix.wfppit.data

import app.data.entity.DisbursementAlreadyDistributedEventEntity
import pl.velvenix.wfppit.data.db.dao.DisbursementDao
import pl.velvenix.wfppit.data.network.DisbursementApi
import pl.velvenix.wfppit.data.network.model.DisbursementAlreadyDistributedEventModel
import pl.velvenix.wfppit.domain.model.DisbursementAlreadyDistributedEvent
import pl.velvenix.wfppit.domain.model.TransactionVariant
import java.util.Date

class DisbursementAlreadyDistributedEventsRepository(
    private val disbursementApi: DisbursementApi,
    private val disbursementAlreadyDistributedEventDao: DisbursementDao,
) : DisbursementRemoteSource {
    override suspend fun clearSyncQueue() {
        disbursementAlreadyDistributedEventDao.deleteAll()
    }

    /**
     * Passes every argument unchanged to getPsAlreadyDistributed, including null region, page or
     * locale, and returns whatever that call returns.
     */
    override suspend fun fetchDisbursements(
        token: String,
        ids: List<String>,
        region: String?,
        page: Int?,
        locale: String?,
    ) = disbursementApi.getPsAlreadyDistributed(token, ids, region, page, locale)

    override suspend fun uploadDisbursementIds(models: Set<DisbursementAlreadyDistributedEventModel>) {
        // Because models is a Set, models that are equal have already been merged before mapping,
        // and each remaining model yields one entity.
        val transactions = models.map {
            DisbursementAlreadyDistributedEventEntity(
                eventId = null,
                householdName = it.householdName,
                transactionHash = it.transactionHash,
                // Unrecognised variants fall back to FOOD
                variant = it.variant.getEnumOrNull() ?: TransactionVariant.FOOD,
                lastDistributionDate = it.lastDistributionDate
            )
        }
        disbursementAlreadyDistributedEventDao.insertAll(ArrayList(transactions))
    }

    override suspend fun reportAlreadyDistributed(event: DisbursementAlreadyDistributedEvent) {
        // A single report goes through upsert rather than insertAll, and its variant is stored as
        // given, without the FOOD fallback used in uploadDisbursementIds.
        disbursementAlreadyDistributedEventDao.upsert(
            DisbursementAlreadyDistributedEventEntity(
                eventId = null,
                householdName = event.householdName,
                transactionHash = event.transactionHash,
                variant = event.variant,
                lastDistributionDate = event.lastDistributionDate
            )
        )
    }

    /**
     * Returns the first recent event, or null when findRecent yields nothing.
     */
    suspend fun getAlreadyDistributedEventByHouseholdName(
        householdName: String,
        transactionHash: String,
        variant: TransactionVariant,
        date: Date,
    ) = disbursementAlreadyDistributedEventDao.findRecent(householdName, transactionHash, variant.code, date).map {
        // findRecent is queried with variant.code rather than the enum. Only the four data fields
        // are copied, so the entity's eventId never reaches the domain event.
        DisbursementAlreadyDistributedEvent(
            householdName = it.householdName,
            transactionHash = it.transactionHash,
            variant = it.variant,
            lastDistributionDate = it.lastDistributionDate
        )
    }.firstOrNull()
}
