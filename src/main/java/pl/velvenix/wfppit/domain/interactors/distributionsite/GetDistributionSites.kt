package pl.velvenix.wfppit.domain.interactors.distributionsite

import pl.velvenix.wfppit.data.DistributionSiteRepository

class GetDistributionSites(val distributionSiteRepository: DistributionSiteRepository)
