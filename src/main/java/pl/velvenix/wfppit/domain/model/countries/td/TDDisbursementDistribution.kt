/*
 * Holds one distribution record for the country code td, linking a beneficiary, site, transaction,
 * user and variant to a date, with optional items and metadata.
 */
package pl.velvenix.wfppit.domain.model.countries.td

import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.domain.model.DisbursementAllowance
import pl.velvenix.wfppit.domain.model.Metadata
import pl.velvenix.wfppit.utils.DateSerializer
import java.util.Date

/**
 * The date needs DateSerializer because kotlinx.serialization has no built-in serializer for
 * java.util.Date. distributedItems and id have null defaults, so decoded input may omit them.
 */
@Serializable
data class TDDisbursementDistribution(
    @Serializable(with = DateSerializer::class)
    val date: Date,
    val beneficiaryId: String,
    val distributionSiteId: String,
    val transactionId: String,
    val userId: String,
    val variant: String,
    val distributedItems: List<DisbursementAllowance>? = null,
    val metadata: Metadata,
    val id: Int? = null
)
