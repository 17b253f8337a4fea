/*
 * Looks up the name of the locally stored site whose id equals the session's idToken. A blank id
 * is reported to CrashReporter for some sessions.
 */
package pl.velvenix.wfppit.domain.interactors.distributionsite

import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.utils.CrashReporter

class GetCurrentDistributionSiteNameUseCaseImpl(
    val getDistributionSites: GetDistributionSites,
    val userSessionReader: UserSessionReader
) : GetCurrentDistributionSiteNameUseCase {
    override suspend fun invoke(): String? {
        val sites = getDistributionSites.distributionSiteRepository.getAllFromDb()
        val distributionSiteId = userSessionReader.idToken
        // Only logged-in sessions outside the NOT_SELECTED and NO_ACCESS flows are reported, and
        // the lookup goes on afterwards.
        if (distributionSiteId.isBlank() && userSessionReader.isLoggedIn && userSessionReader.flow !in listOf(FlowType.NOT_SELECTED, FlowType.NO_ACCESS)) {
            CrashReporter.recordError(Exception("Distribution siteId is BLANK for flow: ${userSessionReader.flow}"))
        }
        // Null if no site, or more than one site, has this id.
        return sites.singleOrNull { it.id == distributionSiteId }?.name
    }
}
