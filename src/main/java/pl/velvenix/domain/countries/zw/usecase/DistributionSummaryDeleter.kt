package pl.velvenix.domain.countries.zw.usecase

import app.zw.model.ItemToDistribution

interface DistributionSummaryDeleter {
    /**
     * Returns Unit, so a failed delete can only surface as an exception.
     */
    suspend operator fun invoke(distribution: ItemToDistribution)
}
