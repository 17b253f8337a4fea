/*
 * Room row holding one sync action's error text, with an id Room generates on insert.
 */
package app.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "syncErrorLog")
data class SyncErrorLogEntity(
    val syncAction: String,
    val error: String,
    @field:PrimaryKey(autoGenerate = true)
    val id: Int?
)
