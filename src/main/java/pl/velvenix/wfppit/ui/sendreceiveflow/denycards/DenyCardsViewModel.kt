/*
 * View model for the deny-cards screen: it seeds its screen data with the session's offices when
 * created and, on request, returns to the cards screen while raising the shared refresh flag.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.denycards

import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.ChangeCustodianship
import pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.RemoveBarcodeUseCase
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.sendreceiveflow.SRFRefreshHelper

class DenyCardsViewModel(
    sessionReader: UserSessionReader,
    val changeCustodianship: ChangeCustodianship,
    val denyHandoverUseCase: RemoveBarcodeUseCase,
    val configuration: CountrySessionConfig,
    private val srfRefreshHelper: SRFRefreshHelper
) : BaseViewModelData<SRFDenyCardsScreenData>(SRFDenyCardsScreenData()) {

    /**
     * sessionReader is only a constructor parameter and is not stored, so the offices are copied
     * into the screen data once, at creation.
     */
    init {
        value = value.copy(
            offices = sessionReader.offices
        )
    }

    // Goes back to the cards screen and asks it to reload its data.
    fun showCardsScreen() {
        // With inclusive false, the back stack is popped down to srfCardsScreen but that entry
        // stays, so it becomes the current destination.
        navigator.popBackStack(R.id.srfCardsScreen, false)
        srfRefreshHelper.refreshing = true
    }
}
