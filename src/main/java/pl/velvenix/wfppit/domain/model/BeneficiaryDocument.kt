/*
 * Holds a document's number and type with an activity-log action string.
 */
package pl.velvenix.wfppit.domain.model

import kotlinx.serialization.Serializable

/**
 * All three fields lack defaults, so decoding requires each one present.
 */
@Serializable
data class BeneficiaryDocument(
    val idNumber: String,
    val idType: String,
    val activityLogAction: String,
)
