/*
 * Backs the add-cards step of the send/receive flow, with an SRFAddCardsSharedData as its value.
 * It exposes the use cases, the custodianship interactor and the country configuration as public
 * properties. Its own methods only reset the selection or leave the screen, and leaving sets the
 * shared refresh helper's refreshing flag.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.addcards

import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.ChangeCustodianship
import pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.ReceivedBoxesByBarcodeUseCase
import pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.ReturnBoxesUseCase
import pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.SendBoxesByBarcodeUseCase
import pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.UpdateBoxesUseCase
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.sendreceiveflow.SRFRefreshHelper

class SRFAddCardsViewModel(
    private val sessionReader: UserSessionReader,
    val changeCustodianship: ChangeCustodianship,
    val addToOfficeUseCase: ReturnBoxesUseCase,
    val acceptHandoverUseCase: UpdateBoxesUseCase,
    val addToOfficeAndHandoverUseCase: SendBoxesByBarcodeUseCase,
    val acceptHandoverAndHandoverUseCase: ReceivedBoxesByBarcodeUseCase,
    private val srfRefreshHelper: SRFRefreshHelper,
    val configuration: CountrySessionConfig,
) : BaseViewModelData<SRFAddCardsSharedData>(SRFAddCardsSharedData()) {

    /**
     * Empties all five list fields in a single updateValue call. isLoading and action keep their
     * current values.
     */
    fun clearSelection() {
        updateValue(
            value.withInstruments(listOf()).withIds(listOf()).withHandovers(listOf()).withRemovedIds(listOf())
                .withItemsBarcodes(listOf()),
        )
    }
    fun closeCardsScreen() {
        navigator.popBackStack(R.id.srfCardsScreen, false)
        // Set after the pop, so whatever reads srfRefreshHelper.refreshing sees true once the back
        // stack has moved to the cards screen.
        srfRefreshHelper.refreshing = true
    }
}
