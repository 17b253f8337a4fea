/*
 * Contract that sends one canceled distribution under a given item type, returning nothing.
 */
package pl.velvenix.domain.countries.bf.usecase

import distribution.CanceledDistribution
import pl.velvenix.domain.common.types.ItemType

interface SendCancelCardDistributionUseCase {

    suspend fun sendCancelCardDistribution(
        canceledDistribution: CanceledDistribution,
        type: ItemType,
    )
}
