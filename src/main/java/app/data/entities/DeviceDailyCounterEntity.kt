/*
 * Holds a code for one date, item type and site id.
 */
package app.data.entities

import pl.velvenix.database.types.ItemTypeEntity

data class DeviceDailyCounterEntity(
    val code: String,
    val date: String,
    val type: ItemTypeEntity,
    val siteId: String
)
