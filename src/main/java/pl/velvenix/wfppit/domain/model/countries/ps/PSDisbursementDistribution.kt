/*
 * Holds one disbursement distribution record as an immutable serializable value, tying a
 * transaction, user, site and date to optional beneficiary and item data.
 */
package pl.velvenix.wfppit.domain.model.countries.ps

import java.util.Date
import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.domain.model.DisbursementAllowance
import pl.velvenix.wfppit.domain.model.DisbursementNewBeneficiary
import pl.velvenix.wfppit.domain.model.LNSNewBeneficiary
import pl.velvenix.wfppit.domain.model.Metadata
import pl.velvenix.wfppit.utils.DateSerializer

/**
 * Fields with null defaults may be absent from decoded input, and the date needs DateSerializer
 * because kotlinx.serialization has no built-in serializer for java.util.Date.
 */
@Serializable
data class PSDisbursementDistribution(
    @Serializable(with = DateSerializer::class)
    val date: Date,
    val beneficiaryId: String? = null,
    val distributionSiteId: String,
    val transactionId: String,
    val userId: String,
    val variant: String,
    val distributedItems: List<DisbursementAllowance>? = null,
    val metadata: Metadata,
    val id: Int? = null,
    val newBeneficiaryData: DisbursementNewBeneficiary? = null,
    val lnsNewBeneficiaryData: LNSNewBeneficiary? = null
)
