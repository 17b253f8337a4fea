/*
 * Passes one distribution, wrapped in a single-item list, first to saveItemList and then to
 * loadItemList on the list source.
 */
package pl.velvenix.domain.countries.zw.usecase

import item.repository.ItemListSource
import app.zw.model.ZWItemToDistribution

class ZWSendCardDistributionUseCaseImpl(
    private val distributionRepository: ItemListSource,
) : DistributionSummaryDeleter {

    override suspend fun delete(distribution: ZWItemToDistribution) {
        // Failures are only logged; the caller is not notified.
        try {
            distributionRepository.saveItemList(listOf(distribution))
            // This call runs only when saveItemList completes without throwing.
            distributionRepository.loadItemList(listOf(distribution))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
