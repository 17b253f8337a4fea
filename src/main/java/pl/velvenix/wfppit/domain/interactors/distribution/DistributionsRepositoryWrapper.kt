/*
 * Holds a DistributionsRepository in a public property, adding no behaviour.
 */
package pl.velvenix.wfppit.domain.interactors.distribution

import pl.velvenix.wfppit.data.DistributionsRepository

class DistributionsRepositoryWrapper(
    val distributionsRepository: DistributionsRepository
)
