/*
 * Carries a cancelled distribution in serializable form, built from the domain
 * CancelledDistribution through the secondary constructor.
 */
package pl.velvenix.wfppit.data.network.model

import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.domain.model.CancelledDistribution
import pl.velvenix.wfppit.utils.DateSerializer
import java.util.Date

/**
 * The date is encoded through DateSerializer; userId has no default, so under default Json
 * settings it must appear in input even when null.
 */
@Serializable
data class CancelledDistributionModel(
    val paymentInstrumentId: String,
    val userId: String?,
    @Serializable(with = DateSerializer::class)
    val date: Date
) {
    /**
     * Copies the three domain fields across unchanged.
     */
    constructor(cancelledDistribution: CancelledDistribution): this(
            cancelledDistribution.paymentInstrumentId,
            cancelledDistribution.userId,
            cancelledDistribution.date
    )
}
