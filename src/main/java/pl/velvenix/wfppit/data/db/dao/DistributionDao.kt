/*
 * Saves distributions together with their witnesses, and removes distributions in two steps:
 * marking, then deleting by id.
 */
package pl.velvenix.wfppit.data.db.dao

import app.data.entity.DistributionEntity
import app.data.entity.DistributionWithWitnessesEntity
import app.data.entity.WitnessEntity

abstract class DistributionDao {

    /**
     * The row id returned by insertItem is narrowed to Int and set on every witness before the
     * witnesses are written. A null witness list is written as an empty list, and the new id is
     * returned.
     */
    open suspend fun add(t: DistributionWithWitnessesEntity): Long {
        val id = insertItem(t.distribution)
        t.witnesses?.forEach {
            it.witnessDistributionId = id.toInt()
        }
        updateDistributions(t.witnesses ?: listOf())
        return id
    }

    abstract suspend fun updateDistributions(witnesses: List<WitnessEntity>)

    abstract suspend fun insertItem(distribution: DistributionEntity): Long

    abstract suspend fun markDeleted(t: List<DistributionEntity>);

    abstract suspend fun deleteByIds(ids: ArrayList<Int>);

    abstract suspend fun getItems(): List<DistributionEntity>

    abstract suspend fun getDistributions(): List<DistributionWithWitnessesEntity>

    /**
     * Every entity is marked as deleted, but only the ones with a non-null id are then deleted by
     * id.
     */
    open suspend fun delete(list: ArrayList<DistributionEntity>) {
        markDeleted(list)
        deleteByIds(ArrayList(list.mapNotNull { it.id }))
    }
}
