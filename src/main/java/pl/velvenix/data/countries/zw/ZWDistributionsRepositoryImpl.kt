/*
 * Moves distribution records between a local WholeDistributionDao and the send/receive API for the
 * ItemListSource contract. Each record is stored as a WholeDistributionEntity that holds the
 * distribution row, an optional witness list and an optional beneficiary document. loadCachedList
 * rebuilds ZWItemToDistribution values from these entities. saveItemList sends a whole list in one
 * distribute request tagged SCOPECARD. updateItemList stores a single item and returns it with the
 * id the DAO hands back. Operation types move between the domain and entity enums by constant
 * name, so both enums must share the same names.
 */
package pl.velvenix.data.countries.zw

import api.SendReceiveApi
import app.data.entities.BeneficiaryDocumentEntity
import app.data.entities.DistributionEntity
import app.data.entities.WholeDistributionEntity
import app.data.entities.WitnessEntity
import app.zw.model.ZWItemToDistribution
import app.zw.model.ZWWitness
import app.zw.model.ZWBeneficiaryDocument
import item.repository.ItemListSource
import pl.velvenix.database.dao.WholeDistributionDao
import pl.velvenix.database.types.BeneficiaryDocumentOperationTypeEntity
import pl.velvenix.domain.countries.zw.types.ZWBeneficiaryDocumentOperationType
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel
import pl.velvenix.network.countries.zw.models.ZWBeneficiaryDataModel
import pl.velvenix.network.countries.zw.models.ZWBeneficiaryDocumentDataModel
import pl.velvenix.network.countries.zw.models.ZWDistributableRequestsModel
import pl.velvenix.network.countries.zw.models.ZWItemsToDistributionModel
import pl.velvenix.network.countries.zw.models.ZWWitnessModel

class ZWDistributionsRepositoryImpl(
        private val zwApi: SendReceiveApi,
        private val distributionDao: WholeDistributionDao
) : ItemListSource {

    override suspend fun loadItemList(list: List<ZWItemToDistribution>) {
        // Each item becomes a DistributionEntity that keeps its own id, and the whole list goes to
        // deleteDistributions in one call. An empty list is passed through as it is.
        val entityList = list.map { it ->
            DistributionEntity(
                    it.id,
                    it.barcode,
                    it.beneficiaryId,
                    it.householdId,
                    it.date,
                    it.userId,
                    it.distributionSiteId)
        }
        return distributionDao.deleteDistributions(entityList)
    }

    override suspend fun loadCachedList(): List<ZWItemToDistribution> {
        return distributionDao.getAllDistributionsWithDocuments().map { wholeDistributionEntity ->
            val distribution = wholeDistributionEntity.distribution
            // Only the first stored witness is mapped back
            val witnesses = wholeDistributionEntity.witnesses?.firstOrNull()?.let {
                ZWWitness(it.idNumber, it.idType, it.firstName, it.lastName)
            }
            // valueOf(name) throws IllegalArgumentException when the stored operation type has no
            // domain constant with the same name.
            val beneficiaryDocument = wholeDistributionEntity.beneficiaryDocument?.let {
                ZWBeneficiaryDocument(it.idNumber,
                        it.idType,
                        ZWBeneficiaryDocumentOperationType.valueOf(it.operationType.name))
            }
            ZWItemToDistribution(distribution.id,
                    distribution.barcode,
                    distribution.beneficiaryId,
                    distribution.householdId,
                    witnesses,
                    distribution.userId,
                    distribution.date,
                    distribution.distributionSiteId,
                    beneficiaryDocument
            )
        }
    }

    override suspend fun saveItemList(list: List<ZWItemToDistribution>) {
        ZWDistributableRequestsModel(
                list.map { item ->
                    val beneficiaryDocument = item.beneficiaryDocument?.let {
                        // The operation type is sent as its toString() text, not as an enum.
                        ZWBeneficiaryDocumentDataModel(it.idNumber, it.idType, it.operationType.toString())
                    }
                    // The single optional witness becomes a list of zero or one entries, never
                    // null.
                    val witnesses = item.witness?.let {
                        listOf(ZWWitnessModel(it.idNumber, it.idType, it.firstName, it.lastName))
                    } ?: emptyList()
                    ZWItemsToDistributionModel(item.barcode,
                            ZWBeneficiaryDataModel(item.beneficiaryId, beneficiaryDocument),
                            item.householdId,
                            witnesses,
                            item.userId,
                            item.date,
                            item.distributionSiteId
                    )
                }
        ).let { requestModel ->
            zwApi.distribute(ItemTypeModel.SCOPECARD, requestModel)
        }
    }

    override suspend fun updateItemList(item: ZWItemToDistribution): ZWItemToDistribution {
        // The id is null so the DAO can assign one. The date and userId arguments come in the
        // reverse of the ZWItemToDistribution constructor's order.
        val distribution = DistributionEntity(
                null,
                item.barcode,
                item.beneficiaryId,
                item.householdId,
                item.date,
                item.userId,
                item.distributionSiteId
        )
        val beneficiaryDocument = item.beneficiaryDocument?.let {
            BeneficiaryDocumentEntity(it.idNumber,
                    it.idType,
                    BeneficiaryDocumentOperationTypeEntity.valueOf(it.operationType.name))
        }
        val witnesses = item.witness?.let {
            WitnessEntity(it.idNumber, it.idType, it.firstName, it.lastName)
        }
        // A missing witness is stored as a null list, not an empty one. loadCachedList reads this
        // back as no witness through its safe calls.
        val wholeDistributionEntity = WholeDistributionEntity(distribution, witnesses?.let { listOf(it) }, beneficiaryDocument)
        // The Long from add is narrowed with toInt, keeping its low 32 bits. The returned copy
        // differs from item only in this id.
        val distributionId = distributionDao.add(wholeDistributionEntity).toInt()
        return ZWItemToDistribution(distributionId,
                item.barcode,
                item.beneficiaryId,
                item.householdId,
                item.witness,
                item.userId,
                item.date,
                item.distributionSiteId,
                item.beneficiaryDocument
        )
    }
}
