/*
 * Immutable record of a canceled distribution; id may be null.
 */
package distribution

data class CanceledDistribution(
        val id: Int?,
        val barcode: String,
        val userId: String,
        val date: String,
        val distributionSiteId: String
)
