/*
 * Serializable confirmation settings: a required collector template and two flags defaulting to
 * false.
 */
package pl.velvenix.wfppit.session

import kotlinx.serialization.Serializable

@Serializable
data class Confirmation(
   val collectorTemplate: CollectorTemplate,
   val showScopecardNumber: Boolean = false,
   val showSerialNumber: Boolean = false
)
