/*
 * Declares a suspending contract for deleting an item-to-distribution record.
 */
package pl.velvenix.domain.countries.zw.usecase

import app.zw.model.ZWItemToDistribution

interface DistributionSummaryDeleter {
    suspend fun delete(distribution: ZWItemToDistribution)
}
