/*
 * Serializable record of a final check, which can be built from the domain FinalCheck through the
 * secondary constructor.
 */
package pl.velvenix.wfppit.data.network.model

import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.domain.model.FinalCheck
import pl.velvenix.wfppit.utils.DateSerializer
import java.util.Date

@Serializable
data class FinalCheckModel(
  val pinNumber: String? = null,
  val cardNumber: String? = null,
  val beneficiaryId: String,
  val userId: String?,
  @Serializable(DateSerializer::class)
  val date: Date,
  val distributionSiteId: String
) {
  /**
   * Passes each FinalCheck field by position, so this argument order must match the primary
   * constructor if its fields are reordered.
   */
  constructor(finalCheck: FinalCheck) : this(
    finalCheck.pinNumber,
    finalCheck.cardNumber,
    finalCheck.beneficiaryId,
    finalCheck.userId,
    finalCheck.date,
    finalCheck.distributionSiteId
  )
}
