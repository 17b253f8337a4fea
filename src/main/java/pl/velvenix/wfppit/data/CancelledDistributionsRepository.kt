/*
 * Stores and reads cancelled distribution records through CancelledDistributionDao, converting
 * between database entities and the domain CancelledDistribution. New records take the user id
 * from the session reader and the current time.
 */
package pl.velvenix.wfppit.data

import app.data.entity.CancelledDistributionEntity
import pl.velvenix.wfppit.data.db.dao.CancelledDistributionDao
import pl.velvenix.wfppit.domain.model.CancelledDistribution
import pl.velvenix.wfppit.session.UserSessionReader
import java.util.Date

class CancelledDistributionsRepository(
        val dao: CancelledDistributionDao,
        private val session: UserSessionReader
    ) {
    /**
     * Inserts the entity with a null id and builds the result from its fields plus the id returned
     * by insert, converted with toInt.
     */
    suspend fun addCancelledDistribution(paymentInstrumentId: String): CancelledDistribution {
        val entity = CancelledDistributionEntity(
            paymentInstrumentId = paymentInstrumentId,
            userId = session.userId,
            date = Date(),
            id = null
        )
        val id = dao.insert(entity)

        return CancelledDistribution(
            paymentInstrumentId = entity.paymentInstrumentId,
            userId = entity.userId,
            date = entity.date,
            id = id.toInt()
        )
    }

    /**
     * Rebuilds entities from the given distributions, keeping their ids, and hands them to
     * deleteByIds as an ArrayList.
     */
    suspend fun saveCancelledDistributions(distributions: List<CancelledDistribution>) {
        val entities = distributions.map {
            CancelledDistributionEntity(
                paymentInstrumentId = it.paymentInstrumentId,
                userId = it.userId,
                date = it.date,
                id = it.id
            )
        }

        dao.deleteByIds(ArrayList(entities))
    }

    /**
     * Maps every stored entity to the domain model field by field.
     */
    suspend fun getCancelled(): List<CancelledDistribution> {
        val cancelledEntities = dao.getAll()

        return cancelledEntities.map {
            CancelledDistribution(
                paymentInstrumentId = it.paymentInstrumentId,
                userId = it.userId,
                date = it.date,
                id = it.id
            )
        }
    }
}
