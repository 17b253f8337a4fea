/*
 * Serializable record of a box and its latest custodianship handover, whose creation time is kept
 * as a plain string.
 */
package pl.velvenix.wfppit.data.network.model

import kotlinx.serialization.Serializable

/**
 * Under kotlinx.serialization the properties with a null default may be missing from the input,
 * while every other property must be present.
 */
@Serializable
data class SRFBoxModel(
    val boxId: String,
    val boxNumber: String,
    val boxOldNumber: String? = null,
    val lastHandoverCustodianshipAction: String,
    val lastHandoverCustodianshipStatus: String,
    val lastHandoverCustodianshipCreatedAt: String,
    val lastHandoverCustodianshipFromOfficeId: String? = null,
    val lastHandoverCustodianshipToOfficeId: String? = null,
    val paymentInstrumentAmount: Int,
    val type: String,
    val subType: String,
)
