/*
 * Refreshes distribution sites by fetching them from the network, replacing the local copy, then
 * returning what the database holds.
 */
package pl.velvenix.wfppit.domain.interactors.distributionsite

import app.payment.DistributionSite
import pl.velvenix.wfppit.data.DistributionSiteRepository

class FetchAndRefreshSites(val distributionSiteRepository: DistributionSiteRepository) {

    suspend operator fun invoke(): List<DistributionSite> {
        val sitesFromNetwork = distributionSiteRepository.getAllFromNetwork()
        distributionSiteRepository.replaceLocalSites(sitesFromNetwork)
        // The result is read back from the database rather than being the network list itself.
        return distributionSiteRepository.getAllFromDb()
    }
}
