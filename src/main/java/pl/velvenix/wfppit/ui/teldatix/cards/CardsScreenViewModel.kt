/*
 * Backs the cards screen by building three paged lists for the for-distribution, distributed and
 * returned tabs, and keeps the screen state's counters and site name current. The first two lists
 * each choose between two data sources by the useNewSendAndReceiveEndpoints setting of their
 * dependencies, and all three are cached in viewModelScope. State is seeded from the session at
 * construction. The counts are loaded at start and again after every sync attempt, whether it
 * succeeds or fails.
 */
package pl.velvenix.wfppit.ui.teldatix.cards

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.joda.time.LocalDateTime
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.DistributionBoxTab
import pl.velvenix.wfppit.domain.interactors.box.BoxInteractor
import pl.velvenix.wfppit.domain.interactors.box.BoxesDependencies
import pl.velvenix.wfppit.domain.interactors.box.GetDistributedItemsFlowMap as DistributedBoxesMapped
import pl.velvenix.wfppit.domain.interactors.box.DistributionItemBoxFlow as ForDistributionBoxesMapped
import pl.velvenix.wfppit.domain.interactors.box.PaymentInstrumentBoxFlow as ForDistributionPaymentInstrumentsMapped
import pl.velvenix.wfppit.domain.interactors.box.PaymentInstrumentBoxDependencies
import pl.velvenix.wfppit.domain.interactors.dailycounters.DailyCountersInteractor
import pl.velvenix.wfppit.domain.interactors.dailycounters.GetDailyCountersCount
import pl.velvenix.wfppit.domain.interactors.distributionsite.GetCurrentDistributionSiteNameUseCase
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.domain.common.distribution.types.DistributionBoxTab as ItemsBoxTab
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import extensions.showMessage
import pl.velvenix.wfppit.main.synchronization.SyncCoordinator
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.common.customviews.DailyCountersType
import pl.velvenix.wfppit.utils.DateFormats
import pl.velvenix.wfppit.utils.SyncHelper
import pl.velvenix.app.GlobalNavigationDirections

class CardsScreenViewModel(
    private val sessionReader: UserSessionReader,
    getForDistributionItemsAsBoxes: PaymentInstrumentBoxDependencies,
    getDistributedItemsFlow: BoxesDependencies,
    getReturnItemsFlow: BoxInteractor,
    private val getLocalDailyCounters: DailyCountersInteractor,
    private val getDistributionSiteDailyCounters: GetDailyCountersCount,
    private val getCurrentDistributionSiteName: GetCurrentDistributionSiteNameUseCase,
    private val syncProcessor: SyncCoordinator,
    private val syncHelper: SyncHelper
) : BaseViewModelData<CardsScreenData>(CardsScreenData()) {

    /**
     * Assigned once in init and never replaced, so the data source chosen there holds for the view
     * model's whole life.
     */
    val forDistributionBoxes: Flow<PagingData<Box>>
    val distributedBoxes: Flow<PagingData<PaymentInstrument>>
    val returnedBoxes: Flow<PagingData<Box>>

    init {
        // Copies offices and flow from the session so the screen has them before anything else
        // loads.
        modifyState {
            it.copy(offices = sessionReader.offices, flowType = sessionReader.flow)
        }
        // Read once here; only the legacy distributed branch below passes it on.
        val idToken = sessionReader.idToken
        // With the new endpoints, items grouped by boxes come from the items repository; otherwise
        // payment instruments with counter data, limited to the supported subtypes, feed
        // ForDistributionPaymentInstrumentsMapped. cachedIn on the whole if-expression keeps the
        // loaded pages in viewModelScope, so a collector that subscribes again gets them without a
        // new load.
        forDistributionBoxes = if (getForDistributionItemsAsBoxes.configuration.configuration.useNewSendAndReceiveEndpoints) {
            // The flow builder puts off the repository call until the paged flow is first
            // collected.
            flow { emitAll(getForDistributionItemsAsBoxes.itemsRepository.getItemsGroupedByBoxes(ItemsBoxTab.FOR_DISTRIBUTION)) }
                .let { ForDistributionBoxesMapped(it) }
        } else {
            getForDistributionItemsAsBoxes.paymentInstrumentsRepository.getPIWithCounterData(
                getForDistributionItemsAsBoxes.getSupportedSubTypes()
            ).let { ForDistributionPaymentInstrumentsMapped(it) }
        }.cachedIn(viewModelScope)

        // The date string is the current local date-time in the ISO format. In the new branch it
        // is taken when the flow is first collected; in the legacy branch it is fixed when the
        // view model is built.
        distributedBoxes = if (getDistributedItemsFlow.configuration.configuration.useNewSendAndReceiveEndpoints) {
            flow { emitAll(getDistributedItemsFlow.itemsRepository.getItemsByBoxTab(ItemsBoxTab.DISTRIBUTED,
                DateFormats.isoDateFormatter.print(
                    LocalDateTime()
                )
            )) }.let { DistributedBoxesMapped(it) }
        } else {
            // The legacy branch requests the DISTRIBUTED and REDEEMED tabs in a single query,
            // filtered by idToken and the supported subtypes.
            getDistributedItemsFlow.getPIsByBoxTabAndSiteFlow.let { dependencies ->
                dependencies.paymentInstrumentsRepository.getByBoxTabAndSiteFlow(
                    idToken,
                    DateFormats.isoDateFormatter.print(LocalDateTime()),
                    listOf(
                        DistributionBoxTab.DISTRIBUTED,
                        DistributionBoxTab.REDEEMED
                    ),
                    piSubTypes = dependencies.getSupportedSubTypes()
                )
            }
        }.cachedIn(viewModelScope)

        // Returned boxes have only one source, with no endpoint switch.
        returnedBoxes = getReturnItemsFlow.boxRepository.getReturnedBoxes(
            subTypes = getReturnItemsFlow.getSupportedSubTypes()
        ).cachedIn(viewModelScope)

        // Starts the first count load as soon as the view model exists.
        updateTodayDistributionsCount()
        // The site name loads asynchronously. A null result keeps the state's default null.
        viewModelScope.launch {
            getCurrentDistributionSiteName.invoke()?.let { distributionSiteName ->
                modifyState {
                    it.copy(currentDistributionSiteName = distributionSiteName)
                }
            }
        }

    }

    /**
     * Fetches a sync token. On success a confirmation message is shown. Any Exception clears the
     * sync-in-progress flag with that exception and is shown as an error instead of being thrown
     * further.
     */
    fun performSync() = launchLoadingSingular {
        try {
            syncProcessor.fetchSyncToken(false, false)
            errorSink.showMessage(R.string.synchronization_successful)
        } catch (exception: Exception) {
            syncHelper.setSyncInProgress(false, exception)
            errorSink.showError(exception)
        }
        // Runs after both outcomes, so the counts are refreshed even when the sync fails.
        updateTodayDistributionsCount()
    }

    /**
     * Loads the remote site counter and the local counter, both for DISTRIBUTION, and writes them
     * into a copy of the current state; all other fields keep their values.
     */
    fun updateTodayDistributionsCount() =
        launchLoadingSingular {
            value = value.let { current ->
                current.copy(
                    remoteDistributionsCount = getDistributionSiteDailyCounters(DailyCountersType.DISTRIBUTION),
                    localDistributionsCount = getLocalDailyCounters.countDailyCounters(DailyCountersType.DISTRIBUTION)
                )
            }
        }

    /** Reads the current site's name again; a null name leaves the shown one in place. */
    fun updateCurrentDistributionSiteName() {
        viewModelScope.launch {
            getCurrentDistributionSiteName.invoke()?.let { distributionSiteName ->
                modifyState { it.copy(currentDistributionSiteName = distributionSiteName) }
            }
        }
    }

    /** A for-distribution box row opens that box's details. */
    fun showBoxDetails(box: Box) = navigator.navigate(CardsScreenDirections.ShowForDistributionBoxDetailsScreen(box))

    /** A single-card row opens that card's details. */
    fun showCardDetails(instrument: PaymentInstrument?) = navigator.navigate(GlobalNavigationDirections.showCardDetailsScreen(instrument))

    companion object
}
