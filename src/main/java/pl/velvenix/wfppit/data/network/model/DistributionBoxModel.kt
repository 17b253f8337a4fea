/*
 * Serializable network model of a distribution box, holding its ids, tab, payment instruments and
 * the offices and date of its last action.
 */
package pl.velvenix.wfppit.data.network.model

import kotlinx.serialization.Serializable
import pl.velvenix.codified.enums.CodifiedEnum
import pl.velvenix.wfppit.data.network.DistributionBoxTab

/**
 * Fields with defaults may be missing from decoded input, and boxTab is converted through
 * DistributionBoxTabSerializer.
 */
@Serializable
data class DistributionBoxModel(
    val id: String,
    val number: String,
    val oldNumber: String? = null,
    @Serializable(with = DistributionBoxTab.DistributionBoxTabSerializer::class)
    val boxTab: CodifiedEnum<DistributionBoxTab, String>? = null,
    val paymentInstruments: List<DistributionPaymentInstrumentModel> = emptyList(),
    val lastFromOfficeId: String? = null,
    val lastToOfficeId: String? = null,
    val lastActionDate: String? = null
)
