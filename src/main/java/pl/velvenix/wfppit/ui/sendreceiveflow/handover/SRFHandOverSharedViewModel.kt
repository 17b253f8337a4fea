/*
 * Holds the hand-over screen's SRFHandOverSharedData state and performs the hand-over.
 * confirmPrepareToSend checks that an office is selected, then either changes custodianship or
 * sends a batch, depending on a country configuration flag. After a successful send it pops back
 * to the cards screen and resets the scanned data. clearScannedData brings the state back to an
 * empty, non-hand-over form, and hideCardsScreen does the navigation and refresh signalling.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.handover

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.ChangeCustodianshipAction
import pl.velvenix.wfppit.data.network.ChangeCustodianshipRequest
import pl.velvenix.wfppit.data.network.OfficeNameResolver
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.ChangeCustodianship
import pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.SendBatchUseCase
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.sendreceiveflow.SRFRefreshHelper
import extensions.showMessage

/**
 * The state starts from a default SRFHandOverSharedData() and is replaced through value, which the
 * screen observes through liveData.
 */
class SRFHandOverSharedViewModel @Inject constructor(
    val sessionReader: UserSessionReader,
    val changeCustodianship: ChangeCustodianship,
    val handoverUseCase: SendBatchUseCase,
    val officeHelper: OfficeNameResolver,
    val srfRefreshHelper: SRFRefreshHelper,
    val configuration: CountrySessionConfig
) : BaseViewModelData<SRFHandOverSharedData>(SRFHandOverSharedData()) {

    fun confirmPrepareToSend() {
        viewModelScope.launch {
            // The state is captured once when the coroutine starts, so changes made while a call
            // is suspended are not seen by the request.
            val data = value
            // Without the send flag the items are handed over through a custodianship change
            if( !configuration.configuration.useNewSendAndReceiveEndpoints){
                val selectedOffice = data.selectedOffice
                if (selectedOffice == null) {
                    errorSink.showMessage(R.string.chosen_office_is_not_valid)
                    return@launch
                }
                try {
                    // Sends the ids and excludedIds of the captured state with the HANDOVER action
                    // and the selected office as the destination.
                    changeCustodianship(
                        ChangeCustodianshipRequest(
                            ids = data.ids,
                            excludedIds = data.excludedIds,
                            action = ChangeCustodianshipAction.HANDOVER,
                            toOfficeId = selectedOffice.id))
                    errorSink.showMessage(R.string.payment_instruments_handded_over_successfully)
                }catch (e: Exception){
                    // The code below runs even after a failure, so on this path the screen is left
                    // and the scanned data is cleared whether or not the call succeeded.
                    errorSink.reportError(e, null)
                }
                hideCardsScreen()
                clearScannedData()
                return@launch
            }
            val selectedOffice = data.selectedOffice
            if (selectedOffice == null) {
                errorSink.showMessage(R.string.chosen_office_is_not_valid)
                return@launch
            }
            try {
                // On failure the error is shown and the coroutine returns early, so the items and
                // the office stay in the state.
                handoverUseCase.sendBatch(boxes = data.boxHandoverables, barcodes = data.itemsBarcodes, office = selectedOffice)
            } catch (e: Exception){
                errorSink.showError(e, null)
                return@launch
            }
            try {
                errorSink.showMessage(R.string.payment_instruments_handded_over_successfully)
                hideCardsScreen()
                clearScannedData()
            } catch (e: Exception){
                errorSink.showError(e, null)
                return@launch
            }
        }
    }

    fun clearScannedData() {
        // Empties every item and id list, clears the office and turns the hand-over flag off,
        // which returns the screen to its read-only look.
        value = value.withInstruments(emptyList()).withSelectedIds(emptyList()).withHandovers(emptyList())
            .withRemovedIds(emptyList())
            .withIds(emptyList())
            .copy(selectedOffice = null)
            .withHandOverProcess(false)
    }

    /** Ends the hand-over once the screen is left: the scanned items, office and flag are reset. */
    fun finish() = clearScannedData()

    fun hideCardsScreen(){
        // Pops every screen above srfCardsScreen but keeps srfCardsScreen itself, then sets the
        // refreshing flag on the shared helper.
        navigator.popBackStack(R.id.srfCardsScreen, false)
        srfRefreshHelper.refreshing = true
    }

}
