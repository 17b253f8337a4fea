/*
 * Declares suspending operations to add, list, remove one or clear all final-check entities.
 */
package pl.velvenix.wfppit.data.db.dao

import app.data.entity.FinalCheckEntity

interface ItemDao {
    suspend fun addAll(items: ArrayList<FinalCheckEntity>);

    suspend fun delete(wkwk: FinalCheckEntity);

    suspend fun getAll(): List<FinalCheckEntity>

    suspend fun deleteAll();
}
