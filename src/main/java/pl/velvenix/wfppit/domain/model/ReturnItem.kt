/*
 * Serializable record of barcodes returned to an office on a date; DateSerializer encodes the
 * date, and id defaults to null.
 */
package pl.velvenix.wfppit.domain.model

import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.utils.DateSerializer
import java.util.Date

@Serializable
data class ReturnItem(
    val barcodes: List<String>,

    @Serializable(with = DateSerializer::class)
    val date: Date,
    val toOfficeId: String,
    val userId: String?,
    val id: Int? = null)
