/*
 * Serializable record of one distribution event that converts its date through DateSerializer and
 * nests allowance items, metadata and optional new-beneficiary details for food or LNS
 * distribution.
 */
package pl.velvenix.wfppit.data.network.model

import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.data.network.model.countries.ps.DisbursementNewBeneficiaryModel
import pl.velvenix.wfppit.data.network.model.countries.ps.LNSNewBeneficiaryModel
import pl.velvenix.wfppit.utils.DateSerializer
import java.util.Date

/**
 * Date, transactionId, userId and metadata must be present; every other field defaults to null
 * when missing.
 */
@Serializable
data class DisbursementDistributionModel(
    @Serializable(with = DateSerializer::class)
    val date: Date,
    val beneficiaryId: String? = null,
    val distributionSiteId: String? = null,
    val transactionId: String,
    val userId: String,
    val variant: String? = null,
    val distributedItems: List<DisbursementAllowanceModel>? = null,
    val metadata: MetadataModel,
    val newBeneficiaryDataForFoodDistribution: DisbursementNewBeneficiaryModel? = null,
    val newBeneficiaryDataForLnsDistribution: LNSNewBeneficiaryModel? = null
)
