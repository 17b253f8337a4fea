/*
 * Declares the suspend operations linking disbursement tokens to distribution sites: bulk insert
 * of mappings, finding one site by a non-null id, and clearing.
 */
package pl.velvenix.wfppit.data.db.dao

import app.data.entity.DistributionSiteEntity
import app.data.entity.DisbursementTokenToDistributionSiteMapEntity

interface VerificationLookupDao {
    suspend fun insertAll(verification: ArrayList<DisbursementTokenToDistributionSiteMapEntity>)

    suspend fun findById(id: String): DistributionSiteEntity?

    suspend fun clearAll()
}
