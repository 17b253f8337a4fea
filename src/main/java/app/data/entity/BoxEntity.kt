/*
 * Room row for a box, keyed by key, with the tab and subtype kept as raw code strings.
 */
package app.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "box")
data class BoxEntity(
    @field:PrimaryKey
    val key: String,
    val id: String,
    val number: String,
    val oldNumber: String?,
    val boxTab: String?,
    val lastFromOfficeId: String?,
    val lastToOfficeId: String?,
    val lastActionDate: String?,
    val subType: String?
)
