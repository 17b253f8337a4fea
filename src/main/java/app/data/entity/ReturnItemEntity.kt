/*
 * Stores a return of scanned barcodes to an office, with its date and the user, under a generated
 * id.
 */
package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import pl.velvenix.wfppit.domain.model.ReturnItem
import java.util.Date

/**
 * barcodes (a List) and date (a java.util.Date) each need a Room type converter to fit one column.
 * userId is stored in a column named user.
 */
@Entity(tableName = "returns")
data class ReturnItemEntity (

    @ColumnInfo(name = "barcodes")
    val barcodes: List<String>,

    @ColumnInfo(name = "date")
    val date: Date,

    @ColumnInfo(name = "toOfficeId")
    val toOfficeId: String,

    @ColumnInfo(name = "user")
    val userId: String?,

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Int?

) {
    /**
     * Copies every field, including id, so a null id lets Room generate one on insert.
     */
    constructor(returnItem: ReturnItem) : this(
        barcodes = returnItem.barcodes,
        date = returnItem.date,
        toOfficeId = returnItem.toOfficeId,
        userId = returnItem.userId,
        id = returnItem.id
    )
}
