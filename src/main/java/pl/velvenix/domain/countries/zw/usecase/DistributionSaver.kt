/*
 * Declares a suspending contract for persisting a canceled distribution.
 */
package pl.velvenix.domain.countries.zw.usecase

import app.zw.model.ZWCanceledDistribution

interface DistributionSaver {
    suspend fun save(
        distribution: ZWCanceledDistribution
    )
}
