/*
 * Serializable record of one custodianship action, with optional time, description and source
 * office and user.
 */
package pl.velvenix.wfppit.data.network.model

import kotlinx.serialization.Serializable

/**
 * Decoding requires only action and status.
 */
@Serializable
data class DistributionCustodianshipModel(
    val action: String,
    val createdAt: String? = null,
    val description: String? = null,
    val fromOfficeId: String? = null,
    val fromUserId: String? = null,
    val fromUserName: String? = null,
    val status: String
)
