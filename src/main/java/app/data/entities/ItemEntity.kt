/*
 * Describes one stored item by barcode, box number, tab, sub-type, phase and household, with dates
 * kept as strings.
 */
package app.data.entities

import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.database.types.ItemPhaseEntity
import pl.velvenix.database.types.ItemSubTypeEntity

data class ItemEntity(
    val id: String,
    val boxTab: BoxTabEntity,
    val barcode: String,
    val scopecardNumber: String,
    val boxNumber: String,
    val subType: ItemSubTypeEntity,
    val householdId: String,
    val lastActionDate: String,
    val phase: ItemPhaseEntity
){
    /**
     * Wraps an item id string in its own type.
     */
    data class ItemId(val id: String)
}
