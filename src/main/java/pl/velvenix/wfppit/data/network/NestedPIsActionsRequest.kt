/*
 * Wraps a list of NestedPIActionModel entries under one serializable data field.
 */
package pl.velvenix.wfppit.data.network

import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.data.network.model.NestedPIActionModel

@Serializable
data class NestedPIsActionsRequest(val data: List<NestedPIActionModel>)
