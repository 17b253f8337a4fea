/*
 * Declares Room operations for distributions and the rows tied to them. add stores a distribution
 * and then its witnesses and document under the new id. delete removes distributions together with
 * the matching beneficiary and documentationBlock rows. Both run as single transactions.
 */
package pl.velvenix.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.data.entities.BeneficiaryDocumentEntity
import app.data.entities.DistributionEntity
import app.data.entities.WholeDistributionEntity
import app.data.entities.WitnessEntity

@Dao
interface DistributionDao {
    @Insert
    suspend fun insertList(list: ArrayList<WitnessEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBeneficiaries(beneficiaries: ArrayList<WitnessEntity>)

    @Query("DELETE FROM documentationBlock WHERE id IN (:id)")
    suspend fun deleteByIds(id: ArrayList<Int>)

    @Query("DELETE FROM documentationBlock")
    suspend fun clearAll()

    /**
     * The distribution is inserted first because its generated id is copied into each witness and
     * into the document; if any insert fails, the transaction discards all of them.
     */
    @Transaction
    suspend fun add(m: WholeDistributionEntity): Long {
        val id = insertDistribution(m.distribution)

        // A null witness list or document is skipped, while an empty list still calls
        // insertBeneficiaries with nothing to write.
        m.witnesses?.map {
            WitnessEntity(
                id = it.id,
                witnessDistributionId = id.toInt(),
                idNumber = it.idNumber,
                idType = it.idType,
                firstName = it.firstName,
                lastName = it.lastName,
            )
        }?.let { insertBeneficiaries(ArrayList(it)) }
        m.beneficiaryDocument?.let {
            insertDocument(
                BeneficiaryDocumentEntity(
                    id = it.id,
                    idNumber = it.idNumber,
                    idType = it.idType,
                    operationType = it.operationType,
                    documentDistributionId = id.toInt()
                )
            )
        }

        return id
    }

    @Transaction
    @Insert
    suspend fun insertDistribution(p: DistributionEntity): Long

    @Insert
    suspend fun insertDocument(m: BeneficiaryDocumentEntity)

    @Query("DELETE FROM beneficiary WHERE distributionId IN (:ids)")
    suspend fun removeIds(ids: ArrayList<Int>)

    @Delete
    suspend fun deleteDistributions(ids: List<DistributionEntity>)

    /**
     * Entities with a null id are still passed to deleteDistributions but add nothing to the two
     * id lists.
     */
    @Transaction
    suspend fun delete(ids: List<DistributionEntity>) {
        deleteDistributions(ids)
        removeIds(kotlin.collections.ArrayList(ids.mapNotNull { it.id }))
        // The same ids are matched against the id column of documentationBlock itself.
        deleteByIds(kotlin.collections.ArrayList(ids.mapNotNull { it.id }))
    }
}
