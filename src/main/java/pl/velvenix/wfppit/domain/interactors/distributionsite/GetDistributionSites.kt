/*
 * Returns the locally stored distribution sites. Other site lookups read its public repository
 * directly.
 */
package pl.velvenix.wfppit.domain.interactors.distributionsite

import app.payment.DistributionSite
import pl.velvenix.wfppit.data.DistributionSiteRepository

class GetDistributionSites(val distributionSiteRepository: DistributionSiteRepository) {

    /** The distribution sites stored on the device. */
    suspend operator fun invoke(): List<DistributionSite> = distributionSiteRepository.getAllFromDb()
}
