/*
 * Backs the change-site screen, keeping its state as ChangeSiteScreenData and holding the site,
 * sync, barcode and session services passed to the constructor. Its one action, closeScreen,
 * leaves the screen and clears that state.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.fordistribution.changesite

import pl.velvenix.wfppit.cbt.R.id as ViewIds
import pl.velvenix.wfppit.domain.interactors.distributionsite.GetDistributionSites
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.ChangeDistributionSiteInteractor
import pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.ReceiveBarcodesUseCase
import pl.velvenix.wfppit.main.synchronization.SyncCoordinator
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.utils.SyncHelper
import org.slf4j.LoggerFactory

class ChangeSiteViewModel(
        val syncProcessor: SyncCoordinator,
        val getDistributionSites: GetDistributionSites,
        val changeDistributionSite: ChangeDistributionSiteInteractor,
        val changeSiteUseCase: ReceiveBarcodesUseCase,
        val configuration: CountrySessionConfig,
        val syncHelper: SyncHelper,
        val userSessionReader: UserSessionReader
) : BaseViewModelData<ChangeSiteScreenData>(ChangeSiteScreenData()) {

    val logger = LoggerFactory.getLogger(ChangeSiteViewModel::class.java)


    /**
     * Navigates back to the distribution cards screen through the inherited navigator first, then
     * swaps in a fresh default state, so the next visit starts with no items, ids or selected
     * site.
     */
    fun closeScreen(){
        navigator.popBackStack(ViewIds.distributionCardsScreen, false)
        setValue(ChangeSiteScreenData())
    }

}
