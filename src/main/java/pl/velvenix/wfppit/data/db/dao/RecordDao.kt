/*
 * Declares suspending operations to bulk-add disbursement allowances, find them by name and clear
 * them all.
 */
package pl.velvenix.wfppit.data.db.dao

import app.data.entity.DisbursementAllowanceEntity

interface RecordDao {
    suspend fun addAll(items: ArrayList<DisbursementAllowanceEntity>);

    suspend fun findByName(name: String): List<DisbursementAllowanceEntity>;

    suspend fun deleteAll();
}
