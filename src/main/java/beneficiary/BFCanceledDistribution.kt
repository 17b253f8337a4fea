/*
 * Canceled distribution: barcode, user, date, site, and an id that may be null.
 */
package beneficiary

data class BFCanceledDistribution(
  val id: Int?,
  val barcode: String,
  val userId: String,
  val date: String,
  val distributionSiteId: String
)
