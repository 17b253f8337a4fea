package pl.velvenix.domain.countries.zw.usecase

import app.zw.model.ZWItemToDistribution

interface DistributionSummaryValidator {
    /**
     * Returns an ZWItemToDistribution rather than a pass or fail flag.
     */
    suspend fun validate(distribution: ZWItemToDistribution): ZWItemToDistribution
}
