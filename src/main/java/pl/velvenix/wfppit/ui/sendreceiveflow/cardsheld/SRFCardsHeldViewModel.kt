/*
 * Drives navigation out of the cards-held screen and carries the paged flows that its two adapters
 * show. Details open with the box serialized into a bundle. Reports go through generated
 * directions. The scanner opens with a fixed action type and the chosen barcode. boxesFlow and
 * cardsFlow are lateinit, so each must be set, directly or through its alias setter, before
 * anything reads it, or the read throws.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld

import android.os.Bundle
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import app.sendreceive.SendAndReceiveTabBox
import pl.velvenix.app.ReportNavigationDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.ui.sendreceiveflow.SRFCardsScreenDirections
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report.ReportType

class SRFCardsHeldViewModel(
    initialValue: SRFCardsHeldScreenData,
) : BaseViewModelData<SRFCardsHeldScreenData>(initialValue) {

    /**
     * For putSerializable to accept item, Box must be Serializable. A null item is stored as null
     * under the key.
     */
    fun openBoxDetails(item: Box?) {
        navigator.navigate(
            R.id.showSRFCardsHeldDetailsScreen,
            Bundle().apply {
                putSerializable("box_details_key", item)
            },
        )
    }

    /**
     * Both box and type go into the generated report directions without any checks.
     */
    fun openReport(box: Box, type: ReportType) {
        navigator.navigateDirections(
            SRFCardsScreenDirections.toReportScreen(
                box,
                type,
            ),
        )
    }

    /** The hand-over button's action: the scanner opens with no box chosen when barcode is null. */
    fun chooseBox(barcode: String?) = openChosenBox(barcode)

    fun openChosenBox(barcode: String?) {
        navigator.navigate(
            ReportNavigationDirections.showSRFScannerScreen().actionId,
            Bundle().apply {
                // The action type is a fixed constant on every call, so chooseBox and
                // openChosenBox open the scanner identically.
                putInt("action_type_key", 15)
                // putString accepts null, so a null barcode is stored as null under the chosen-box
                // key.
                putString("srf_chosen_box_key", barcode)
            },
        )
    }

    lateinit var boxesFlow: Flow<PagingData<Box>>
    lateinit var cardsFlow: Flow<PagingData<SendAndReceiveTabBox>>

    /** The names the screen reads and the view model's provider sets these flows under. */
    val pit2CardsFlow: Flow<PagingData<SendAndReceiveTabBox>> get() = cardsFlow
    /**
     * Reads and writes cardsFlow itself, so this property and pit2CardsFlow always return the same
     * flow.
     */
    var sendAndReceiveHeldBoxes: Flow<PagingData<SendAndReceiveTabBox>>
        get() = cardsFlow
        set(value) { cardsFlow = value }
    /**
     * Reads and writes boxesFlow itself, so setting this property is enough to initialize
     * boxesFlow.
     */
    var srfHeldBoxes: Flow<PagingData<Box>>
        get() = boxesFlow
        set(value) { boxesFlow = value }
}
