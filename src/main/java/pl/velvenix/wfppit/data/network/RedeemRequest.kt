/*
 * Wraps a list of RedeemedPIModel entries under one serializable data field.
 */
package pl.velvenix.wfppit.data.network

import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.data.network.model.RedeemedPIModel

@Serializable
data class RedeemRequest(val data: List<RedeemedPIModel>)
