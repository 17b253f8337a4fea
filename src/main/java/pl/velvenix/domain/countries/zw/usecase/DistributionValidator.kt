/*
 * Declares suspending validation of a canceled distribution, returning a distribution object
 * rather than a flag.
 */
package pl.velvenix.domain.countries.zw.usecase

import app.zw.model.ZWCanceledDistribution

interface DistributionValidator {
    suspend fun validate(distribution: ZWCanceledDistribution): ZWCanceledDistribution
}
