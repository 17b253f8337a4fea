/*
 * Holds the receive-tab screen state and the paged box stream that the receive lists collect, and
 * turns row actions into loads, navigation and custodianship changes. At construction a country
 * setting picks either the SendAndReceiveTabBox stream or the Box stream, and the other stays
 * empty. Selecting a box stores it at once, loads its payment instruments in the background, and
 * looks up its sending office among the session offices. Undoing a denial calls
 * ChangeCustodianship with UNDO. Only if that succeeds does it show a message and then either
 * refresh in place or pop back to the cards screen.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.receivecards

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import extensions.errorSink
import extensions.showInfo
import pl.velvenix.domain.common.sendandreceive.types.SendAndReceiveTab
import pl.velvenix.app.ReportNavigationDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.ChangeCustodianshipAction
import pl.velvenix.wfppit.data.network.ChangeCustodianshipRequest
import pl.velvenix.wfppit.data.network.DetailsStatus
import pl.velvenix.wfppit.data.network.OfficeNameResolver
import pl.velvenix.wfppit.data.network.SRFBoxTab
import pl.velvenix.wfppit.domain.interactors.box.GetSRFBoxesFlow
import pl.velvenix.wfppit.domain.interactors.boxpi.GetBoxPiDetails
import pl.velvenix.wfppit.domain.interactors.paymentinstrument.ChangeCustodianship
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.pit2.sendandreceive.usecases.ObservePagesUseCase
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.sendreceiveflow.SRFRefreshHelper
import app.sendreceive.SendAndReceiveTabBox
import java.util.ArrayList

class SRFReceiveCardsSharedViewModel(
    sessionReader: UserSessionReader,
    getSRFBoxesFlowRepository: GetSRFBoxesFlow,
    getSendAndReceiveTabBoxesFlowUseCase: ObservePagesUseCase,
    configuration: CountrySessionConfig,
    private val changeCustodianship: ChangeCustodianship,
    private val getBoxPiDetails: GetBoxPiDetails,
    private val officeHelper: OfficeNameResolver,
    private val srfRefreshHelper: SRFRefreshHelper,
) : BaseViewModelData<ReceiveCardsScreenData>(
    ReceiveCardsScreenData()
) {

    companion object

    /**
     * Only one of these two flows is filled in init, so a screen must collect the one that matches
     * the configuration; the other emits nothing.
     */
    var receivedBoxesFlow: Flow<PagingData<Box>> = emptyFlow()
    var sendAndReceiveBoxesFlow: Flow<PagingData<SendAndReceiveTabBox>> = emptyFlow()

    init {
        if (configuration.configuration.useNewSendAndReceiveEndpoints) {
            sendAndReceiveBoxesFlow = getSendAndReceiveTabBoxesFlowUseCase.observePages(
                SendAndReceiveTab.RECEIVE
            )
                .cachedIn(viewModelScope)

        } else {
            receivedBoxesFlow = getSRFBoxesFlowRepository(SRFBoxTab.RECEIVED)
                .cachedIn(viewModelScope)
        }
        // Seeds the office list that the adapters pass to each row when binding.
        value = value.copy(offices = sessionReader.offices)
    }


    /**
     * The action type is a fixed value and boxNumber may be null, in which case the key holds a
     * null string.
     */
    fun navigateWithAction(destinationId: Int, boxNumber: String?) {
        val bundle = Bundle().apply {
            putInt("action_type_key", 11)
            putString("srf_chosen_box_key", boxNumber)
        }
        navigator.navigate(destinationId, args = bundle)
    }

    fun selectBox(box: Box) {
        // Set before the load so the selection shows at once; the loaded details replace it later.
        value = value.copy(selectedBox = box)
        launchLoadingSingular {
            getBoxPiDetails(
                barcode = box.number,
                status = DetailsStatus.RECEIVED
            ).box?.let { boxWithDetails ->
                val updatedBox = box.copy(paymentInstruments = boxWithDetails.paymentInstruments)
                // value is read when the load finishes, so office fields set below in the meantime
                // are kept; sorting by type puts instruments of one type together.
                val data = value.copy(selectedBox = updatedBox)
                value = data.copy(
                    receivedItems = updatedBox.paymentInstruments.sortedBy { paymentInstrument ->
                        paymentInstrument.type
                    })
            }
        }

        val offices = officeHelper.authSession.offices
        value = value.copy(offices = ArrayList(offices))

        // Office fields change only when the box has a last sending office and offices exist; if
        // no office has that id, both become null, e.g. lastFromOfficeId 7 with offices 3 and 5
        // clears them.
        if (!(box.lastFromOfficeId == null || offices.isEmpty())) {
            offices.firstOrNull {
                it.id == box.lastFromOfficeId
            }.let {
                value = value.copy(office = it).copy(officeName = it?.name)
            }
        }
    }

    fun openReceivedBoxDetails(box: Box) {
        val args = Bundle().apply {
            putSerializable(
                "received_box_key",
                box
            )
        }
        navigator.navigate(
            R.id.showSRFReceiveCardsDetailsScreen,
            args = args
        )
    }

    fun navigateToBoxNumber(boxNumber: String?) {
        navigateWithAction(ReportNavigationDirections.showSRFScannerScreen().actionId, boxNumber)
    }

    /**
     * Both adapters call this with shouldNavigateBack false.
     */
    fun undoDenialOfBox(boxNumber: String, shouldNavigateBack: Boolean) {
        launchLoadingSingular {
            try {
                changeCustodianship(
                    ChangeCustodianshipRequest(
                        ids = listOf(boxNumber),
                        action = ChangeCustodianshipAction.UNDO
                    )
                )
            } catch (exception: Exception) {
                // A failed change is reported and ends the coroutine, so no success message or
                // refresh follows.
                messages.errorSink(exception, null)
                return@launchLoadingSingular
            }
            try {
                messages.showInfo(
                    stringRes = R.string.denial_of_box_undid_successfully,
                )
                if (shouldNavigateBack) {
                    // Pops back to the cards screen, keeping it, and sets the helper's refreshing
                    // flag instead of calling refresh.
                    navigator.popBackStack(R.id.srfCardsScreen, popDestination = false)
                    srfRefreshHelper.refreshing = true
                } else {
                    // Staying on this screen, so the list is refreshed right away.
                    srfRefreshHelper.refresh()
                }
            } catch (exception: Exception) {
                // Errors from the message or navigation steps are reported the same way, but by
                // then the custodianship change has already been made.
                messages.errorSink(exception, null)
            }
        }
    }
}
