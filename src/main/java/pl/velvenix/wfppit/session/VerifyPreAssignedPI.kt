package pl.velvenix.wfppit.session

import kotlinx.serialization.Serializable

/**
 * Only verifyPreAssignedPI is required when decoding; absent fields take these defaults.
 */
@Serializable
data class VerifyPreAssignedPI(
    val verifyPreAssignedPI: Boolean,
    val photoMatch: Boolean = false,
    val beneficiaryIdentifierField: String? = null,
    val cardInformationTemplate: List<CardInformation>? = null,
    val cardInformationShowFullNumber: Boolean = false,
)
