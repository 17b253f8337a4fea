/*
 * Defines a mapping table between token ids and distribution site ids. The two-column primary key
 * lets one token map to several sites and one site to several tokens, with each pair stored once.
 */
package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    tableName = "disbursement_tokenId_to_distribution_site_ids_map",
    primaryKeys = ["tokenId", "distributionSiteId"]
)
data class DisbursementTokenToDistributionSiteMapEntity(
    @JvmField
    @ColumnInfo(name = "tokenId") val tokenId: String,
    @JvmField
    @ColumnInfo(name = "distributionSiteId") val distributionSiteId: String,
) {
    override fun toString(): String {
        return "DisbursementTokenToDistributionSiteMapEntity(tokenId=$tokenId, distributionSiteId=$distributionSiteId)"
    }
}
