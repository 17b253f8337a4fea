/*
 * Moves canceled-distribution records between the local store reached through
 * BeneficiaryOperations and the BF API. Records are read from and written to that store as
 * CanceledDistribution values, and a list of them is posted to the server as one
 * cancelable-requests body for a given ItemType.
 */
package pl.velvenix.data.countries.bf

import api.BFApi
import distribution.CanceledDistribution
import app.data.entities.CanceledDistributionEntity
import keys.toItemTypeModel
import pl.velvenix.database.dao.BeneficiaryOperations
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.network.countries.bf.models.BFCancelableRequestsModel
import pl.velvenix.network.countries.bf.models.BFCanceledDistributionModel
import repository.DistributionRepository

internal class BFCanceledDistributionsRepositoryImpl(
    private val bfApi: BFApi,
    private val canceledDistributionDao: BeneficiaryOperations,
) : DistributionRepository {

    /**
     * Returns nothing: the call only removes every stored row through clearAll.
     */
    override suspend fun getPendingDistributions() {
        canceledDistributionDao.clearAll()
    }

    override suspend fun getBeneficiaries(): List<CanceledDistribution> {
        val beneficiaries = canceledDistributionDao.getAllBeneficiaries()
        // Each stored row maps one-to-one to a CanceledDistribution that keeps its local id, and
        // an empty store yields an empty list.
        return beneficiaries.map {
            CanceledDistribution(
                it.id,
                it.barcode,
                it.userId,
                it.date,
                it.distributionSiteId
            )
        }
    }

    override suspend fun saveDistributions(list: List<CanceledDistribution>, type: ItemType) {
        // The local id is dropped here, so the server receives only barcode, user, date and site
        // for each record.
        val canceledDistributions = list.map {
            BFCanceledDistributionModel(
                it.barcode,
                it.userId,
                it.date,
                it.distributionSiteId
            )
        }
        val body = BFCancelableRequestsModel(canceledDistributions)
        // The domain ItemType is converted with toItemTypeModel and passed alongside the body, so
        // one call covers the whole list under a single type.
        bfApi.postCancelableRequests(type.toItemTypeModel(), body)
    }

    override suspend fun insertDistribution(distribution: CanceledDistribution): CanceledDistribution {
        val insertedItem = with(distribution) {
            CanceledDistributionEntity(
                id,
                barcode,
                date,
                userId,
                distributionSiteId
            )
        }
        // The id inside the entity is the one passed in, but the returned object takes the id that
        // insert reports.
        val insertedItemId =
            canceledDistributionDao.insert(insertedItem)
        return with(distribution) {

            // insertedItemId is narrowed with toInt; if insert returns a Long, values above
            // Int.MAX_VALUE wrap around.
            CanceledDistribution(
                insertedItemId.toInt(),
                barcode,
                userId,
                date,
                distributionSiteId
            )
        }
    }

    override suspend fun updateDistribution(distribution: CanceledDistribution) {
        val insertedItem = with(distribution) {
            // Same field order as in insertDistribution, with the id passed in kept
            // unchanged.
            CanceledDistributionEntity(
                id,
                barcode,
                date,
                userId,
                distributionSiteId
            )
        }
        return canceledDistributionDao.delete(insertedItem)
    }

}
