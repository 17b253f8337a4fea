/*
 * Contract that sends one distributed item under a given item type, returning nothing.
 */
package pl.velvenix.domain.countries.bf.usecase

import app.beneficiary.BFItemToDistribution
import pl.velvenix.domain.common.types.ItemType

interface SendCardDistributionUseCase {

   suspend fun sendCardDistribution(
        item: BFItemToDistribution,
        type: ItemType,
    )
}
