/*
 * Exposes paged payment instrument streams for the session's site and keeps today's redemption
 * counts in its state. The session's selected subtype, read once in init, picks the source: hot
 * meal vouchers page nested instruments, RTE vouchers page instruments on the redeemed tab, and
 * the stream not chosen stays empty. performSync fetches a sync token, reports the outcome through
 * errorSink, then refreshes the counts whether or not the fetch failed. Both methods run their
 * work through launchLoadingSingular.
 */
package pl.velvenix.wfppit.ui.redemption.cards

import androidx.paging.PagingData
import extensions.showError
import extensions.showToast
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.joda.time.LocalDateTime
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.DistributionBoxTab
import pl.velvenix.wfppit.domain.interactors.box.GetPIsByBoxTabAndSiteFlow
import pl.velvenix.wfppit.domain.interactors.dailycounters.DailyCountersInteractor
import pl.velvenix.wfppit.domain.interactors.dailycounters.GetDailyCountersCount
import pl.velvenix.wfppit.domain.interactors.nestedpaymentinstrument.NestedPIRepositoryHolder
import pl.velvenix.wfppit.domain.model.NestedPaymentInstrument
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.main.synchronization.SyncCoordinator
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.common.customviews.DailyCountersType
import pl.velvenix.wfppit.utils.DateFormats
import pl.velvenix.wfppit.utils.SyncHelper

class RedemptionCardsScreenViewModel(
    private val sessionReader: UserSessionReader,
    getNestedPIsByStatusAndSiteFlow: NestedPIRepositoryHolder,
    getPIsByBoxTabAndSiteFlow: GetPIsByBoxTabAndSiteFlow,
    private val getLocalDailyCounters: DailyCountersInteractor,
    private val getDistributionSiteDailyCounters: GetDailyCountersCount,
    private val syncProcessor: SyncCoordinator,
    private val syncHelper: SyncHelper,
) : BaseViewModelData<RedemptionCardsScreenData>(
    RedemptionCardsScreenData(
        isLoading = false,
        piSubType = sessionReader.selectedSubType,
        localDistributionsCount = 0,
        remoteDistributionsCount = 0,
    )
) {


    val nestedPaymentInstruments: Flow<PagingData<NestedPaymentInstrument>>
    val paymentInstruments: Flow<PagingData<PaymentInstrument>>

    init {
        // The session's idToken is used as the site id for both repository queries.
        val siteId = sessionReader.idToken

        // Subtype is read once; null or anything but HOT_MEAL_VOUCHER or RTE_VOUCHER throws, so construction
        // fails.
        when (value.piSubType) {
            PaymentInstrumentSubType.HOT_MEAL_VOUCHER -> {
                nestedPaymentInstruments = getNestedPIsByStatusAndSiteFlow.nestedPaymentInstrumentsRepository.getByStatusAndSiteFlow(siteId)
                paymentInstruments = emptyFlow()
            }
            PaymentInstrumentSubType.RTE_VOUCHER -> {
                nestedPaymentInstruments = emptyFlow()
                val tabs = listOf(DistributionBoxTab.REDEEMED)
                // Formatted once here, so the stream keeps the date on which the view model was
                // created.
                val date = DateFormats.isoDateFormatter.print(LocalDateTime.now())
                // Limits the redeemed-tab query to the subtypes that the supported-subtypes reader
                // returns.
                val subTypes = getPIsByBoxTabAndSiteFlow.getSupportedSubTypes.getSubTypes()
                paymentInstruments = getPIsByBoxTabAndSiteFlow.paymentInstrumentsRepository.getByBoxTabAndSiteFlow(siteId, date, tabs, subTypes)
            }
            else -> throw IllegalArgumentException("${value.piSubType} is not supported!")
        }
        // Loads the counts at construction; afterwards they change only when this method runs
        // again, as performSync does.
        updateTodayDistributionsCount()
    }

    fun performSync() = launchLoadingSingular {
        try {
            syncProcessor.fetchSyncToken(false, false)
            showToast(errorSink, R.string.synchronization_successful)
        } catch (e: Exception) {
            // On failure, the in-progress flag is cleared with the exception before the error is
            // shown.
            syncHelper.setSyncInProgress(false, e)
            showError(errorSink, e)
        }
        // Sits outside the try, so the counts refresh after a failed sync as well.
        updateTodayDistributionsCount()
    }

    fun updateTodayDistributionsCount() = launchLoadingSingular {
        val type = DailyCountersType.REDEMPTION
        // Remote and local counts both use the REDEMPTION counter type; the remote one comes from
        // invoking GetDailyCountersCount.
        val remoteCount = getDistributionSiteDailyCounters(type)
        val localCount = getLocalDailyCounters.countDailyCounters(type)
        // Both counts land in a single assignment to value.
        value = value.copy(remoteDistributionsCount = remoteCount)
            .copy(localDistributionsCount = localCount)
    }

}
