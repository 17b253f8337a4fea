package pl.velvenix.wfppit.ui.sendreceiveflow.handover

import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.OfficeNameResolver
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.ChangeCustodianship
import pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.SendBatchUseCase
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.sendreceiveflow.SRFRefreshHelper

class SRFHandOverSharedViewModel constructor(
    val sessionReader: UserSessionReader,
    val changeCustodianship: ChangeCustodianship,
    val handoverUseCase: SendBatchUseCase,
    val officeHelper: OfficeNameResolver,
    val srfRefreshHelper: SRFRefreshHelper,
    val configuration: CountrySessionConfig
) : BaseViewModelData<SRFHandOverSharedData>(SRFHandOverSharedData()) {

    /**
     * Resets every list, the office and the hand-over flag, but keeps isLoading and selectedBox.
     */
    fun clearSharedData() {
        value = value.withInstruments(emptyList()).withSelectedIds(emptyList()).withHandovers(emptyList())
            .withRemovedIds(emptyList())
            .withIds(emptyList())
            .copy(selectedOffice = null)
            .withHandOverProcess(false)
    }

    fun hideCardsScreen(){
        // With inclusive false, only the screens above srfCardsScreen are popped, so that screen
        // stays.
        navigator.popBackStack(R.id.srfCardsScreen, false)
        // Raised on every call, even when popBackStack finds no such destination.
        srfRefreshHelper.refreshing = true
    }


}
