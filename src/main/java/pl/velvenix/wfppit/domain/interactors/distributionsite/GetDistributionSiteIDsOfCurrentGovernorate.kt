/*
 * Lists the ids of stored sites that share a governorate with the site whose id is the session's
 * idToken. A blank id is reported for logged-in sessions in a selected flow.
 */
package pl.velvenix.wfppit.domain.interactors.distributionsite

import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.utils.CrashReporter

class GetDistributionSiteIDsOfCurrentGovernorate(
    val getDistributionSites: GetDistributionSites,
    val sessionReader: UserSessionReader
) {
    suspend operator fun invoke(): List<String> {
        val siteIds = getDistributionSites.distributionSiteRepository.getAllFromDb()
        val distributionSiteId = sessionReader.idToken
        if (distributionSiteId.isBlank() && sessionReader.isLoggedIn && sessionReader.flow !in listOf(FlowType.NOT_SELECTED, FlowType.NO_ACCESS)) {
            CrashReporter.recordError(Exception("Distribution siteId of current governorate is BLANK for flow: ${sessionReader.flow}"))
        }
        // Null when no single site matches, so the filter below then keeps only sites whose
        // governorateId equals null.
        val currentGovernorateId = siteIds.singleOrNull { it.id == distributionSiteId }?.governorateId
        // Sites A and B in g1 and C in g2, with idToken A, give [A, B], which includes the current
        // site.
        return siteIds.filter { it.governorateId == currentGovernorateId }.map { it.id }
    }
}
