package pl.velvenix.wfppit.data.network

import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.data.network.model.ReturnItemModel

/**
 * Request body carrying the items to return
 */
@Serializable
data class ReturnRequest(
    val returns: List<ReturnItemModel>
)
