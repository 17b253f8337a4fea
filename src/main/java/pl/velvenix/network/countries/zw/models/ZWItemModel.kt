/*
 * Serializable item record: boxTab and phase are decoded from strings into CodifiedEnum values by
 * the Serializer classes named in their annotations, while every other field, including
 * lastActionDate, stays a raw string.
 */
package pl.velvenix.network.countries.zw.models

import kotlinx.serialization.Serializable
import pl.velvenix.codified.enums.CodifiedEnum
import pl.velvenix.network.countries.zw.types.ZWBoxTabModel
import pl.velvenix.network.countries.zw.types.ZWItemPhaseModel

@Serializable
data class ZWItemModel(
    val id: String,
    @Serializable(ZWBoxTabModel.Serializer::class)
    val boxTab: CodifiedEnum<ZWBoxTabModel, String>,
    val barcode: String,
    val scopecardNumber: String,
    val boxNumber: String,
    val householdId: String,
    val lastActionDate: String,
    @Serializable(ZWItemPhaseModel.Serializer::class)
    val phase: CodifiedEnum<ZWItemPhaseModel, String>
)
