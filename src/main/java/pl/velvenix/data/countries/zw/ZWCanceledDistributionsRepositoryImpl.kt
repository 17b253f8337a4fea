/*
 * Moves canceled-distribution records between a local store and the send/receive API for the
 * ItemSyncSource contract. Records are read from the DAO as ZWCanceledDistribution values and
 * uploaded in one cancelDistribution request tagged SCOPECARD. They are written or deleted one at
 * a time by rebuilding a CanceledDistributionEntity from the model.
 */
package pl.velvenix.data.countries.zw

import api.SendReceiveApi
import app.data.entities.CanceledDistributionEntity
import app.zw.model.ZWCanceledDistribution
import item.repository.ItemSyncSource
import pl.velvenix.database.dao.BeneficiaryOperations
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import pl.velvenix.network.countries.zw.models.ZWCancelableRequestsModel
import pl.velvenix.network.countries.zw.models.ZWCanceledDistributionModel

class ZWCanceledDistributionsRepositoryImpl(private val zwApi: SendReceiveApi,
                                            private val canceledDistributionDao: BeneficiaryOperations
) : ItemSyncSource {
    /**
     * Sync makes no network call here; it only calls clearAll on the DAO.
     */
    override suspend fun syncItems() {
        canceledDistributionDao.clearAll()
    }

    override suspend fun loadPendingItems(): List<ZWCanceledDistribution> {
        return canceledDistributionDao.getAllBeneficiaries().map {
            ZWCanceledDistribution(it.id, it.barcode, it.userId, it.date, it.distributionSiteId)
        }
    }

    override suspend fun uploadItems(items: List<ZWCanceledDistribution>) {
        val canceledRequestsModel = ZWCancelableRequestsModel(
            items.map {
                // The local id is not sent; only barcode, user, date and site go into the request.
                ZWCanceledDistributionModel(it.barcode, it.userId, it.date, it.distributionSiteId)
            }
        )
        zwApi.cancelDistribution(ItemTypeModel.SCOPECARD, canceledRequestsModel)
    }

    override suspend fun updateItem(item: ZWCanceledDistribution): ZWCanceledDistribution {
        // CanceledDistributionEntity takes date before userId, the reverse of the model's order,
        // so the arguments must keep this order.
        val canceledDistributionEntity = CanceledDistributionEntity(item.id,
                item.barcode,
                item.date,
                item.userId,
                item.distributionSiteId
        )
        // The Long returned by insert is narrowed with toInt, which keeps only its low 32 bits.
        // The returned copy carries this id in place of item.id.
        val distributionId = canceledDistributionDao.insert(canceledDistributionEntity).toInt()
        return ZWCanceledDistribution(distributionId, item.barcode, item.userId, item.date, item.distributionSiteId)
    }

    override suspend fun removeItem(item: ZWCanceledDistribution) {
        val canceledDistributionEntity = CanceledDistributionEntity(item.id,
                item.barcode,
                item.date,
                item.userId,
                item.distributionSiteId
        )
        canceledDistributionDao.delete(canceledDistributionEntity)
    }
}
