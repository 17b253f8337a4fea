/*
 * Contract that records a canceled distribution and returns a CanceledDistribution.
 */
package pl.velvenix.domain.countries.bf.usecase

import distribution.CanceledDistribution

interface SaveCancelCardDistributionUseCase {

    suspend fun saveCancelCardDistribution(
        canceledDistribution: CanceledDistribution,
    ): CanceledDistribution
}
