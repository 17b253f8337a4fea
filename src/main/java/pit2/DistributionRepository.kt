package pit2

import distribution.Distribution

/**
 * The PIT2 distributions stored on the device until they are sent.
 */
interface DistributionRepository {
    suspend fun getAllDistributions(): List<Distribution>
}
