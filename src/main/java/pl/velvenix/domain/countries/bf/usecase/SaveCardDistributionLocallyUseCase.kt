/*
 * Contract that stores one distributed item locally and returns an item.
 */
package pl.velvenix.domain.countries.bf.usecase

import app.beneficiary.BFItemToDistribution

interface SaveCardDistributionLocallyUseCase {
    suspend fun saveCardDistributionLocally(item: BFItemToDistribution): BFItemToDistribution
}
