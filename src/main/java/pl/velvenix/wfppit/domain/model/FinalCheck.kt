/*
 * Serializable data record linking a beneficiary, an optional user and a distribution site to a
 * date, with optional PIN and card numbers.
 */
package pl.velvenix.wfppit.domain.model

import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.utils.DateSerializer
import java.util.Date

/**
 * The date uses DateSerializer because kotlinx.serialization has no built-in serializer for
 * java.util.Date.
 */
@Serializable
data class FinalCheck(
    val pinNumber: String? = null,
    val cardNumber: String? = null,
    val beneficiaryId: String,
    val userId: String?,
    @Serializable(with = DateSerializer::class)
    val date: Date,
    val distributionSiteId: String,
    val id: Int?=null
)
