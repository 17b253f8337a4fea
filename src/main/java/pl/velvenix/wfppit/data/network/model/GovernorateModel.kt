/*
 * Serializable network shape of a governorate, identified by id and code; createdAt and updatedAt
 * are converted through DateSerializer.
 */
package pl.velvenix.wfppit.data.network.model

import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.utils.DateSerializer
import java.util.Date

@Serializable
data class GovernorateModel(
  val id: String,
  @Serializable(DateSerializer::class)
  val createdAt: Date,
  @Serializable(DateSerializer::class)
  val updatedAt: Date,
  val code: String,
  val name: String,
)
