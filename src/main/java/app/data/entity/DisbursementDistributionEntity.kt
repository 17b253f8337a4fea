/*
 * Defines the Room row for one distribution: who received which items, under which transaction and
 * variant, by which user, at which site, and with which metadata. Three secondary constructors
 * turn the generic, TD and PS domain distributions into this row. Each one wraps the domain
 * metadata in a MetadataEntity and carries over the domain id. They differ only in the optional
 * fields they fill: the generic one sets none of the site or new-beneficiary fields, TD adds the
 * site id, and PS adds the site id and both new-beneficiary records.
 */
package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date
import pl.velvenix.wfppit.data.db.model.LNSNewBeneficiaryEntity
import pl.velvenix.wfppit.domain.model.DisbursementAllowance
import pl.velvenix.wfppit.domain.model.DisbursementDistribution
import pl.velvenix.wfppit.domain.model.countries.ps.PSDisbursementDistribution
import pl.velvenix.wfppit.domain.model.countries.td.TDDisbursementDistribution

@Entity(
    tableName = "disbursement_distributions",
)
/**
 * The Date, list, new-beneficiary and metadata properties are each stored in a single column, so
 * Room needs a type converter for each of those types.
 */
data class DisbursementDistributionEntity(
    @ColumnInfo(name = "distribution_date") val date: Date,
    @ColumnInfo(name = "distribution_beneficiary_id") val beneficiaryId: String,
    @ColumnInfo(name = "distribution_transaction_id") val transactionId: String,
    @ColumnInfo(name = "distribution_variant") val variant: String,
    @ColumnInfo(name = "distribution_distributed_items")
    val distributedItems: List<DisbursementAllowance>?,
    @ColumnInfo(name = "distribution_user_id") val userId: String,
    @ColumnInfo(name = "distribution_sitemanagement_site_id") val distributionSiteId: String? = null,
    @ColumnInfo(name = "distribution_th_lns_new_beneficiary") val newBeneficiaryData: DisbursementNewBeneficiaryEntity? = null,
    @ColumnInfo(name = "distribution_ps_lns_new_beneficiary") val lnsNewBeneficiaryData: LNSNewBeneficiaryEntity? = null,
    @ColumnInfo(name = "distribution_metadata") val metadata: MetadataEntity,
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "distribution_id") val distributionId: Int? = null,
) {

    /**
     * Leaves distributionSiteId and both new-beneficiary fields at their null defaults.
     */
    constructor(distribution: DisbursementDistribution) : this(
        date = distribution.date,
        beneficiaryId = distribution.beneficiaryId,
        transactionId = distribution.transactionId,
        variant = distribution.variant,
        distributedItems = distribution.distributedItems,
        userId = distribution.userId,
        metadata = MetadataEntity(distribution.metadata),
        distributionId = distribution.id,
    )

    constructor(distribution: TDDisbursementDistribution) : this(
        date = distribution.date,
        beneficiaryId = distribution.beneficiaryId,
        transactionId = distribution.transactionId,
        variant = distribution.variant,
        distributedItems = distribution.distributedItems,
        userId = distribution.userId,
        distributionSiteId = distribution.distributionSiteId,
        metadata = MetadataEntity(distribution.metadata),
        distributionId = distribution.id,
    )

    constructor(distribution: PSDisbursementDistribution) : this(
        date = distribution.date,
        beneficiaryId = distribution.beneficiaryId ?: "",
        transactionId = distribution.transactionId,
        variant = distribution.variant,
        distributedItems = distribution.distributedItems,
        userId = distribution.userId,
        distributionSiteId = distribution.distributionSiteId,
        newBeneficiaryData = distribution.newBeneficiaryData.let {
            if(it == null)
                null
            else DisbursementNewBeneficiaryEntity(
                name = it.name,
                gender = it.gender?.code,
                alternateName = it.alternateName,
                phone = it.phone,
                householdName = it.householdName,
                householdSize = it.householdSize,
            )
        },
        lnsNewBeneficiaryData = distribution.lnsNewBeneficiaryData.let {
            // Same null handling as above, with the status stored as its getCode() value.
            if(it == null)
                null
            else LNSNewBeneficiaryEntity(
                name = it.name,
                status = it.status.getCode(),
                childrenUnder5 = it.childrenUnder5,
                phone = it.phone,
                householdName = it.householdName,
                headOfHouseholdOrAlternatesID = it.headOfHouseholdOrAlternatesID,
            )
        },
        metadata = MetadataEntity(distribution.metadata),
        distributionId = distribution.id,
    )

    override fun toString(): String {
        return "DisbursementDistributionEntity(date=$date, beneficiaryId=$beneficiaryId, transactionId=$transactionId, variant=$variant, distributedItems=$distributedItems, userId=$userId, distributionSiteId=$distributionSiteId, newBeneficiaryData=$newBeneficiaryData, lnsNewBeneficiaryData=$lnsNewBeneficiaryData, metadata=$metadata, id=$distributionId)"
    }


}
