/*
 * Drives the handed-over screen and picks one of two data sources at construction from the country
 * flag useNewSendAndReceiveEndpoints. With the flag on, it exposes a paged stream of handed-over
 * tab boxes. With the flag off, it shows the search bar and exposes a paged box search that
 * follows searchQuery, which onSearchBoxTextUpdate writes from typed text. Cancelling a handover
 * uses the backend path that matches the same flag, then either pops back to the cards screen or
 * refreshes through srfRefreshHelper, and clears the selection.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.handedover

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import pl.velvenix.domain.common.sendandreceive.types.SendAndReceiveTab
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.ChangeCustodianshipAction
import pl.velvenix.wfppit.data.network.ChangeCustodianshipRequest
import pl.velvenix.wfppit.data.network.DetailsStatus
import pl.velvenix.wfppit.domain.interactors.box.GetBoxByNumberResult
import pl.velvenix.wfppit.domain.interactors.box.GetBoxesByNumberUseCase
import pl.velvenix.wfppit.domain.interactors.boxpi.GetBoxPiDetails
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.ChangeCustodianship
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.MarkBarcodeUseCase
import pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.ObservePagesUseCase
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.sendreceiveflow.SRFRefreshHelper
import app.sendreceive.SendAndReceiveTabBox
import extensions.showSnackbar
import extensions.showErrorMessage as showSnackbarWithErrorMessage
import app.session.PaymentSubTypeProvider

class SRFHandedOverSharedViewModel(
    sessionReader: UserSessionReader,
    getBoxesByNumber: GetBoxesByNumberUseCase,
    getSendAndReceiveTabBoxesFlowUseCase: ObservePagesUseCase,
    getSupportedSubTypes: PaymentSubTypeProvider,
    private val changeCustodianship: ChangeCustodianship,
    private val getBoxPiDetails: GetBoxPiDetails,
    private val cancelHandoverUseCase: MarkBarcodeUseCase,
    private val configuration: CountrySessionConfig,
    private val srfRefreshHelper: SRFRefreshHelper,
) : BaseViewModelData<SRFHandedOverScreenData>(
    initialValue = SRFHandedOverScreenData(),
) {

    /**
     * Both flows are assigned only in init, and only the one matching the flag gets a real source;
     * the other stays emptyFlow, so the screen must collect the matching one.
     */
    var searchBoxes: Flow<PagingData<GetBoxByNumberResult>> = emptyFlow()
    var tabBoxes: Flow<PagingData<SendAndReceiveTabBox>> = emptyFlow()
    /**
     * getBoxesByNumber receives this flow object itself rather than its current string, so later
     * assignments from onSearchBoxTextUpdate reach the search after init.
     */
    val searchQuery = MutableStateFlow("")

    init {
        if (configuration.configuration.useNewSendAndReceiveEndpoints) {
            // cachedIn(viewModelScope) keeps loaded pages for the view model's lifetime and lets
            // repeated collectors share one paging stream.
            tabBoxes = getSendAndReceiveTabBoxesFlowUseCase.observePages(
                SendAndReceiveTab.HANDED_OVER
            ).cachedIn(viewModelScope)
        } else {
            this.value = value.copy(isSearchBarVisible = true)
            searchBoxes = getBoxesByNumber(searchQuery, getSupportedSubTypes.getSubTypes())
                .cachedIn(viewModelScope)
        }
        // This runs after either branch, and value.copy starts from the current state, so the
        // isSearchBarVisible set above is kept.
        this.value = value.copy(offices = sessionReader.offices)
    }

    /**
     * Lengths 0 to 3 leave the query untouched. For example, typing "ABCDE" sets "ABCDE", deleting
     * back to "ABCD" sets "", and deleting further to "ABC" changes nothing.
     */
    fun onSearchBoxTextUpdate(charSequence: CharSequence) {
        viewModelScope.launch {
            // Searching starts at five characters; shortening the text to four clears the query
            if (charSequence.length >= 5) {
                searchQuery.value = charSequence.toString()
            } else if (charSequence.length == 4) {
                searchQuery.value = ""
            }
        }
    }

    /**
     * The old path sends a CANCEL custodianship change for a single id, and the new path marks the
     * barcode. Any exception skips the success snackbar, the navigation or refresh and the
     * clearing of selectedBox. Only the old path's errors are shown through the error-message
     * snackbar.
     */
    fun cancelHandOver(boxNumber: String, shouldNavigateBack: Boolean) {
        launchLoadingSingular {
            if (!configuration.configuration.useNewSendAndReceiveEndpoints) {
                try {
                    changeCustodianship(
                        ChangeCustodianshipRequest(
                            ids = listOf(boxNumber),
                            action = ChangeCustodianshipAction.CANCEL,
                        ),
                    )
                    errorSink.showSnackbar(R.string.hand_over_canceled_successfully)
                    if (shouldNavigateBack) {
                        showCardsScreen()
                    } else {
                        srfRefreshHelper.refresh()
                    }
                    // The selection is cleared last, only after the navigation or refresh call has
                    // returned without throwing.
                    value = value.copy(selectedBox = null)
                } catch (e: Exception) {
                    errorSink.showSnackbarWithErrorMessage(e, null)
                }
            } else {
                try {
                    cancelHandoverUseCase.execute(boxNumber)
                    errorSink.showSnackbar(R.string.hand_over_canceled_successfully)
                    if (shouldNavigateBack) {
                        showCardsScreen()
                    } else {
                        srfRefreshHelper.refresh()
                    }
                    value = value.copy(selectedBox = null)
                } catch (e: Exception) {
                    errorSink.handleError(e, null)
                }
            }
        }
    }

    /**
     * Passing false as the second argument pops back to srfCardsScreen but keeps it on the stack,
     * and the helper's refreshing flag is set after the pop.
     */
    fun showCardsScreen() {
        navigator.popBackStack(R.id.srfCardsScreen, false)
        srfRefreshHelper.refreshing = true
    }

    /**
     * chosenBox may be null and is stored as is, next to a fixed action type.
     */
    fun navigateWithChosenBox(destinationId: Int, chosenBox: String?) {
        val args = Bundle().apply {
            putInt("action_type_key", 18)
            putString("srf_chosen_box_key", chosenBox)
        }
        navigator.navigate(destinationId, args)
    }

    /**
     * The box is stored at once without its payment instruments. If the details response has no
     * box, the early return leaves that plain box selected; otherwise it is replaced by a copy
     * that differs only in paymentInstruments.
     */
    fun selectBox(box: Box) {
        value = value.copy(selectedBox = box)
        launchLoadingSingular {
            val boxPi = getBoxPiDetails(box.number, DetailsStatus.HANDED_OVER).box ?: return@launchLoadingSingular
            value = value.copy(selectedBox = box.copy(paymentInstruments = boxPi.paymentInstruments))
        }
    }

    /**
     * putSerializable requires Box to be java.io.Serializable, and is_send_process_key is always
     * false from this screen.
     */
    fun openBoxDetails(box: Box) {
        val args = Bundle().apply {
            putSerializable("box_details_key", box)
            putBoolean("is_send_process_key", false)
        }
        navigator.navigate(R.id.showSRFHandedOverDetailsScreen, args)
    }

    companion object
}
