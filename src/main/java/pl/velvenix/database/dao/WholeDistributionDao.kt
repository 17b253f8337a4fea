package pl.velvenix.database.dao

import app.data.entities.BeneficiaryDocumentEntity
import app.data.entities.DistributionEntity
import app.data.entities.WholeDistributionEntity
import app.data.entities.WitnessEntity

/**
 * PIT2Database's DAO for distributions with their witnesses and beneficiary document, as
 * DistributionDaoImpl implements it. add and removeIds are the transactional steps that
 * DistributionDaoImpl wraps.
 */
interface WholeDistributionDao {
    suspend fun insertDistribution(distributionEntity: DistributionEntity): Long

    suspend fun insertWitnesses(witnessList: ArrayList<WitnessEntity>)

    suspend fun insertDocument(documentEntity: BeneficiaryDocumentEntity)

    suspend fun deleteDistributions(list: List<DistributionEntity>)

    suspend fun getAllDistributionsWithDocuments(): List<WholeDistributionEntity>

    /** Deletes the witnesses and the beneficiary documents of the given distribution ids. */
    suspend fun removeIds(witnessDistributionIds: ArrayList<Long>) {
        deleteWitnessesByIds(witnessDistributionIds)
        deleteByIds(witnessDistributionIds)
    }

    /** Inserts the distribution, then its witnesses and its document tied to the new row id; returns that id. */
    suspend fun add(wholeDistributionEntity: WholeDistributionEntity): Long {
        val id = insertDistribution(wholeDistributionEntity.distribution)
        wholeDistributionEntity.witnesses?.map { it.copy(witnessDistributionId = id.toInt()) }
            ?.let { insertWitnesses(ArrayList(it)) }
        wholeDistributionEntity.beneficiaryDocument?.let { insertDocument(it.copy(documentDistributionId = id.toInt())) }
        return id
    }

    suspend fun deleteWitnessesByIds(ids: ArrayList<Long>)

    suspend fun deleteByIds(ids: ArrayList<Long>)
}
