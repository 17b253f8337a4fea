/*
 * Loads every canceled distribution at once, with no filter or paging.
 */
package repository

import distribution.CanceledDistribution

interface CanceledDistributionRepository {
    suspend fun getAllCanceledDistributions(): List<CanceledDistribution>
}
