/*
 * On creation it resets the session's sub-flow and loads the screen state once, inside
 * launchLoadingSingular, from the site-name use case and the session permissions.
 */
package pl.velvenix.wfppit.ui.countries.ps

import factories.ActivityContextFactory
import pl.velvenix.wfppit.domain.interactors.distributionsite.GetCurrentDistributionSiteNameUseCase
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.session.SubFlowType
import pl.velvenix.wfppit.session.UserSessionReader

class PSChooseSubFlowScreenViewModel constructor(
    val getCurrentDistributionSiteName: GetCurrentDistributionSiteNameUseCase,
    val sessionReader: UserSessionReader,
):
    BaseViewModelData<PSChooseSubFlowScreenData>(PSChooseSubFlowScreenData()) {

    init {
        // Clears any earlier choice; the click listener later sets FOOD or LNS.
        sessionReader.subFlow = SubFlowType.NOT_SELECTED
        launchLoadingSingular {
            value = (
                value.copy(
                    currentDistributionSiteName = getCurrentDistributionSiteName() ?: ""
                ).copy(
                    isChangeFlowButtonVisible = ActivityContextFactory.getPaymentSubTypes(sessionReader.permissions).size > 1
                )
            )
        }
    }
}
