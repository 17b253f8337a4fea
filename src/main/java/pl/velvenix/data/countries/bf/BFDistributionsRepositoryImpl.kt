/*
 * Persists and reads back whole distribution records, each being a distribution row plus optional
 * witnesses and an optional beneficiary document, through WholeDistributionDao. It also posts
 * lists of them to the BF API. Each method converts between entity, domain and network models.
 * Local operation types are converted between enums by constant name, so both enums must share the
 * same names. Network operation types are sent as text instead.
 */
package pl.velvenix.data.countries.bf

import api.BFApi
import app.beneficiary.BFItemToDistribution
import app.beneficiary.BFWitness
import beneficiary.BFBeneficiaryDocument
import app.data.entities.BeneficiaryDocumentEntity
import app.data.entities.DistributionEntity
import app.data.entities.WholeDistributionEntity
import app.data.entities.WitnessEntity
import keys.toItemTypeModel
import pl.velvenix.database.dao.WholeDistributionDao
import pl.velvenix.database.types.BeneficiaryDocumentOperationTypeEntity
import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.domain.countries.bf.types.BFBeneficiaryDocumentOperationType
import pl.velvenix.network.countries.bf.models.BFBeneficiaryDataModel
import pl.velvenix.network.countries.bf.models.BFBeneficiaryDocumentDataModel
import pl.velvenix.network.countries.bf.models.BFDistributableRequestsModel
import pl.velvenix.network.countries.bf.models.BFItemsToDistributionModel
import pl.velvenix.network.countries.bf.models.BFWitnessModel
import repository.StockRepository

internal class BFDistributionsRepositoryImpl(
    private val bfApi: BFApi,
    private val distributionDao: WholeDistributionDao,
) : StockRepository {

    override suspend fun deleteStocks(list: List<BFItemToDistribution>) {
        // Only the distribution rows are built here. Witness and document entities are not passed
        // to deleteDistributions.
        val entities = list.map {
            DistributionEntity(
                it.id, it.barcode, it.beneficiaryId, it.householdId, it.date, it.userId,
                it.distributionSiteId
            )
        }
        distributionDao.deleteDistributions(entities)
    }

    override suspend fun getSyncState(): List<BFItemToDistribution> {
        val entities = distributionDao.getAllDistributionsWithDocuments()
        // Each stored row becomes one item, and an empty store gives an empty list.
        return entities.map {
            val distribution = it.distribution
            // Only the first stored witness is kept. A null or empty witness list gives a null
            // witness.
            val witness = it.witnesses?.firstOrNull()?.run {
                BFWitness(
                    this.idNumber,
                    this.idType,
                    this.firstName,
                    this.lastName
                )
            }
            val beneficiaryDocument = it.beneficiaryDocument?.let { document ->
                BFBeneficiaryDocument(
                    document.idNumber,
                    document.idType,
                    BFBeneficiaryDocumentOperationType.valueOf(document.operationType.name)
                )
            }
            BFItemToDistribution(
                distribution.id,
                distribution.barcode,
                distribution.beneficiaryId,
                distribution.householdId,
                witness,
                distribution.userId,
                distribution.date,
                distribution.distributionSiteId,
                beneficiaryDocument
            )
        }
    }

    override suspend fun updateStock(item: BFItemToDistribution): BFItemToDistribution {
        // The id is passed as null and the incoming item.id is not used. The id in the result
        // comes from what add returns.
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
            BeneficiaryDocumentEntity(
                it.idNumber,
                it.idType,
                BeneficiaryDocumentOperationTypeEntity.valueOf(it.operationType.name)
            )
        }
        // A present witness becomes a one-element list, while a null witness leaves the list null
        // rather than empty.
        val witnesses = item.witness?.let {
            listOf(WitnessEntity(it.idNumber, it.idType, it.firstName, it.lastName))
        }
        val entity = WholeDistributionEntity(distribution, witnesses, beneficiaryDocument)
        val distributionUpdatedId = distributionDao.add(entity)
        // Only the id is taken from the store. Every other field, witness and document included,
        // is copied from the input item.
        return BFItemToDistribution(
            distributionUpdatedId.toInt(),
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

    override suspend fun saveAllStocks(list: List<BFItemToDistribution>, type: ItemType) {
        // Local ids are not sent, so the server sees each record only by barcode, beneficiary,
        // household, witnesses, user, date and site.
        val data = list.map {
            val beneficiaryDocument = it.beneficiaryDocument?.let { document ->
                BFBeneficiaryDocumentDataModel(
                    document.idNumber,
                    document.idType,
                    document.operationType.toString()
                )
            }
            // The beneficiary id and its optional document are nested into a single beneficiary
            // model instead of being sent as separate fields.
            val beneficiary = BFBeneficiaryDataModel(it.beneficiaryId, beneficiaryDocument)
            val witnesses = it.witness?.let { witness ->
                listOf(
                    BFWitnessModel(
                        witness.idNumber,
                        witness.idType,
                        witness.firstName,
                        witness.lastName
                    )
                )
            } ?: emptyList()
            BFItemsToDistributionModel(
                it.barcode,
                beneficiary,
                it.householdId,
                witnesses,
                it.userId,
                it.date,
                it.distributionSiteId
            )
        }

        val body = BFDistributableRequestsModel(data)
        // All items go out in one request under one converted item type, so a list mixing types
        // must be split before calling.
        bfApi.postDistributableRequests(type.toItemTypeModel(), body)
    }
}
