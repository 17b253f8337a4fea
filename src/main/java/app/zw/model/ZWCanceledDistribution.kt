/*
 * Canceled distribution record with a nullable id and a plain-string date.
 */
package app.zw.model

data class ZWCanceledDistribution(
        val id: Int?,
        val barcode: String,
        val userId: String,
        val date: String,
        val distributionSiteId: String
)
