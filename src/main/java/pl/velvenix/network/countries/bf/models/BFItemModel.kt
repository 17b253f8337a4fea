/*
 * Describes one item record decoded from JSON, where boxTab and phase are string codes wrapped in
 * CodifiedEnum and the rest are plain strings.
 */
package pl.velvenix.network.countries.bf.models

import kotlinx.serialization.Serializable
import pl.velvenix.codified.enums.CodifiedEnum
import pl.velvenix.network.countries.bf.types.BFBoxTabModel
import pl.velvenix.network.countries.bf.types.BFItemPhaseModel

/**
 * No property has a default, so decoding fails if any key is absent, and boxTab and phase are read
 * only through the CodifiedSerializer named on each.
 */
@Serializable()
data class BFItemModel(
                       val id: String,
                       @Serializable(with = BFBoxTabModel.CodifiedSerializer::class)
                       val boxTab: CodifiedEnum<BFBoxTabModel, String>,

                       val barcode: String,
                       val scopecardNumber: String,
                       val boxNumber: String,
                       val householdId: String,
                       val lastActionDate: String,

                       @Serializable(with = BFItemPhaseModel.CodifiedSerializer::class)
                       val phase: CodifiedEnum<BFItemPhaseModel, String>
                       )
