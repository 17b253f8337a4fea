/*
 * One batch of beneficiaries, next-page value, timestamp and ids to remove.
 */
package beneficiary

import org.joda.time.DateTime

data class BFBeneficiariesResponse(
  val beneficiaries: List<BFBeneficiary>,
  val nextPage: String?,
  val timestamp: DateTime,
  val toRemove: List<String>,
)
