package pl.velvenix.wfppit.data.network

import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.data.network.model.SRFBoxModel

/**
 * Backend response: {boxes: [...], total: N}
 */
@Serializable
data class SRFBoxTabResponse(
    val boxes: List<SRFBoxModel>,
    val total: Int
)
