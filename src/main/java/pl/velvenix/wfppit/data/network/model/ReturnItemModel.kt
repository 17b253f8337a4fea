/*
 * Network payload for a returned item; the secondary constructor copies the barcodes, date,
 * destination office id and optional user id one for one from a domain ReturnItem, and
 * DateSerializer handles the date.
 */
package pl.velvenix.wfppit.data.network.model

import java.util.Date
import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.domain.model.ReturnItem
import pl.velvenix.wfppit.utils.DateSerializer

@Serializable
data class ReturnItemModel(
    val barcodes: List<String>,
    @Serializable(with = DateSerializer::class)
    val date: Date,
    val toOfficeId: String,
    val userId: String?
) {
    constructor(
        returnItem: ReturnItem
    ) : this(
        barcodes = returnItem.barcodes,
        date = returnItem.date,
        toOfficeId = returnItem.toOfficeId,
        userId = returnItem.userId
    )
}
