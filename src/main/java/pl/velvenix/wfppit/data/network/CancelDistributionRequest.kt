/*
 * Serializable request body carrying a list of cancelled distributions.
 */
package pl.velvenix.wfppit.data.network

import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.data.network.model.CancelledDistributionModel

@Serializable
data class CancelDistributionRequest(val distributions: List<CancelledDistributionModel>) {
    /**
     * The List cast makes this delegate to the primary constructor, not back into itself.
     */
    constructor(distributions: ArrayList<CancelledDistributionModel>): this(distributions as List<CancelledDistributionModel>)
}
