package pl.velvenix.domain.countries.zw.usecase

import app.zw.model.ItemToDistribution

interface DistributionSummaryValidator {
    /**
     * Returns an ItemToDistribution rather than a pass or fail flag.
     */
    suspend operator fun invoke(distribution: ItemToDistribution): ItemToDistribution
}
