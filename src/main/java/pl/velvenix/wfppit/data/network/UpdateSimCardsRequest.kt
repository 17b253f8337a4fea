/*
 * Wraps a list of SIM card update models into one serializable request body.
 */
package pl.velvenix.wfppit.data.network

import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.data.network.model.SimCardUpdateModel

@Serializable
data class UpdateSimCardsRequest(val simCards: List<SimCardUpdateModel>)
