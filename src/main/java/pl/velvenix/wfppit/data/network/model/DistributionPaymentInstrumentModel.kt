/*
 * Holds one payment instrument decoded from network JSON via kotlinx.serialization, optionally
 * carrying a nested custodianship record.
 */
package pl.velvenix.wfppit.data.network.model

import kotlinx.serialization.Serializable

/**
 * Only barcode and id are required; any other missing key decodes as null through its default.
 */
@Serializable
data class DistributionPaymentInstrumentModel(
    val barcode: String,
    val scopecardNumber: String? = null,
    val boxNumber: String? = null,
    val boxOldNumber: String? = null,
    val currentStatus: String? = null,
    val id: String,
    val type: String? = null,
    val subType: String? = null,
    val sequence: String? = null,
    val lastNumberDigits: String? = null,
    val householdId: String? = null,
    val householdName: String? = null,
    val custodianship: DistributionCustodianshipModel? = null,
    val cardPhoneNumber: String? = null
)
