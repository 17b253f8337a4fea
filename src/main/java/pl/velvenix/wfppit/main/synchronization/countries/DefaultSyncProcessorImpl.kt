/*
 * Runs the country-specific stages of a synchronization pass on top of BaseSyncProcessorImpl,
 * which receives the shared dependencies and provides updateProgress. syncCountrySpecific runs
 * beneficiaries, then verification data, then distribution and redemption items, each stage
 * finishing before the next starts. Distribution items fan out into four concurrent coroutines
 * inside one coroutineScope, and all of them must end before redemption items begin. Each stage
 * reports a SyncStatus when it finishes, so the concurrent stages can report in any order. Values
 * read from the session (country, flow and payment instrument subtype) decide which sync variant
 * runs.
 */
package pl.velvenix.wfppit.main.synchronization.countries

import androidx.work.WorkManager
import coroutines.CoroutinesScopes
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import pl.velvenix.domain.common.analytics.usecase.SyncAnalyticsEventsUseCase
import pl.velvenix.domain.common.types.Country
import pl.velvenix.wfppit.data.network.MobileStatusFlow
import pl.velvenix.wfppit.domain.interactors.sync.SyncBeneficiaries
import pl.velvenix.wfppit.domain.interactors.sync.SyncCancelledDistributions
import pl.velvenix.wfppit.domain.interactors.sync.SyncDependencies
import pl.velvenix.wfppit.domain.interactors.sync.SyncDistributions
import pl.velvenix.wfppit.domain.interactors.sync.SyncErrorLogs
import pl.velvenix.wfppit.domain.interactors.sync.SyncFinalChecks
import pl.velvenix.wfppit.domain.interactors.sync.SyncNestedPIsActions
import pl.velvenix.wfppit.domain.interactors.sync.SyncOffices
import pl.velvenix.wfppit.domain.interactors.sync.SyncPermissions
import pl.velvenix.wfppit.domain.interactors.sync.SyncRedeemedPIs
import pl.velvenix.wfppit.domain.interactors.sync.SyncReturnItems
import pl.velvenix.wfppit.domain.interactors.sync.SyncSimCardUpdates
import pl.velvenix.wfppit.domain.interactors.sync.SyncVerificationData
import pl.velvenix.wfppit.domain.interactors.sync.SyncVerificationResults
import pl.velvenix.wfppit.domain.interactors.sync.cg.SyncCGVerificationDataUseCase
import pl.velvenix.wfppit.domain.interactors.sync.cg.SyncCGVerificationResultUseCase
import pl.velvenix.wfppit.domain.interactors.sync.jo.SyncJOVerificationDataTask
import pl.velvenix.wfppit.domain.interactors.sync.jo.SyncJOVerificationDataUseCase
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.main.synchronization.BaseSyncProcessorImpl
import pl.velvenix.wfppit.main.synchronization.SyncStatus
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.UserSessionReader
import extensions.getCountry
import pl.velvenix.wfppit.utils.NetworkMonitor
import pl.velvenix.wfppit.utils.SyncHelper

/**
 * The first sixteen constructor parameters are kept as properties for use here, and sessionReader
 * is also handed to the base class; the rest go only to the base constructor.
 */
class DefaultSyncProcessorImpl(
    val sessionReader: UserSessionReader,
    val syncBeneficiaries: SyncBeneficiaries,
    val syncCancelledDistributions: SyncCancelledDistributions,
    val syncReturnItems: SyncReturnItems,
    val syncDistributions: SyncDistributions,
    val syncFinalChecks: SyncFinalChecks,
    val syncSimCardUpdates: SyncSimCardUpdates,
    val syncVerificationData: SyncVerificationData,
    val syncVerificationResults: SyncVerificationResults,
    val syncCGVerificationDataUseCase: SyncCGVerificationDataUseCase,
    val syncCGVerificationResultUseCase: SyncCGVerificationResultUseCase,
    val syncJOVerificationDataUseCase: SyncJOVerificationDataUseCase,
    val syncJOVerificationResultUseCase: SyncJOVerificationDataTask,
    val syncRedeemedPIs: SyncRedeemedPIs,
    val syncNestedPIsActions: SyncNestedPIsActions,
    val syncRedemptionPIs: SyncDependencies,
    syncAnalyticsEventsUseCase: SyncAnalyticsEventsUseCase,
    syncPermissions: SyncPermissions,
    workManager: WorkManager,
    syncErrorLogs: SyncErrorLogs,
    syncHelper: SyncHelper,
    networkStatusHelper: NetworkMonitor,
    syncOffices: SyncOffices,
    coroutinesScopes: CoroutinesScopes,
) : BaseSyncProcessorImpl(
    workManager,
    syncHelper,
    syncPermissions,
    syncOffices,
    syncErrorLogs,
    networkStatusHelper,
    sessionReader,
    syncAnalyticsEventsUseCase,
    coroutinesScopes) {

    /**
     * Each call suspends until its stage is done, so an exception in an earlier stage skips the
     * later ones. isTriggeredManually reaches only the Congo verification data use case.
     */
    override suspend fun syncCountrySpecific(isTriggeredManually: Boolean) {
        syncBeneficiariesAsync()
        syncVerificationDataAsync(isTriggeredManually)
        syncDistributionRedemptionItemsAsync()
    }

    suspend fun syncBeneficiariesAsync() {
        syncBeneficiaries.syncBeneficiaries()
        // Reached only if the beneficiary sync returns normally.
        updateProgress(SyncStatus.BENEFICIARIES_SYNC_COMPLETE)
    }

    suspend fun syncDistributionRedemptionItemsAsync() {
        syncDistributionItems()
        syncRedemptionItems()
    }

    /**
     * coroutineScope returns only after all four children end; if any child fails, its siblings
     * are cancelled and the exception is rethrown here.
     */
    private suspend fun syncDistributionItems() = coroutineScope {
        // Cancelled distributions, return items and distributions run one after another, each
        // followed by its own progress update.
        val distributionDeferred = async {
            syncCancelledDistributions()
            updateProgress(SyncStatus.CANCELLED_DISTRIBUTIONS_SYNC_COMPLETE)
            syncReturnItems()
            updateProgress(SyncStatus.RETURN_ITEMS_SYNC_COMPLETE)
            syncDistributions()
            updateProgress(SyncStatus.DISTRIBUTIONS_SYNC_COMPLETE)
        }
        val checksDeferred = async {
            syncFinalChecks()
            updateProgress(SyncStatus.FINAL_CHECKS_SYNC_COMPLETE)
        }
        val simCardUpdatesDeferred = async {
            syncSimCardUpdates()
            updateProgress(SyncStatus.SIMCARD_UPDATES_SYNC_COMPLETE)
        }
        val verificationResultsDeferred = async {
            // Congo and Jordan have dedicated result syncs, and every other country uses the
            // generic one.
            when(sessionReader.getCountry()) {
                Country.REPUBLIC_OF_CONGO -> syncCGVerificationResultUseCase()
                Country.JORDAN -> syncJOVerificationResultUseCase()
                else -> syncVerificationResults()
            }
            updateProgress(SyncStatus.VERIFICATION_RESULTS_SYNC_COMPLETE)
        }

        // join does not rethrow a failure of the distribution chain, but the enclosing
        // coroutineScope still fails in that case; the await calls rethrow their child's
        // exception.
        distributionDeferred.join()
        checksDeferred.await()
        simCardUpdatesDeferred.await()
        verificationResultsDeferred.await()
    }


    /**
     * All three verification data syncs run for every country, in this order. The single progress
     * update is sent only after all three succeed.
     */
    suspend fun syncVerificationDataAsync(isManualSync: Boolean) {
        syncVerificationData()
        syncCGVerificationDataUseCase(isManualSync)
        syncJOVerificationDataUseCase()
        updateProgress(SyncStatus.VERIFICATION_DATA_SYNC_COMPLETE)
    }


    /**
     * The only child is joined at once, so this block behaves like a sequential call that still
     * runs inside its own scope.
     */
    private suspend fun syncRedemptionItems() = coroutineScope {
        val redemptionDeferred = async {
            // These two syncs run before the flow check, whatever the session flow or subtype.
            syncRedeemedPIs()
            syncNestedPIsActions()
            // Inside this block sessionReader, syncPIs and syncNestedPIs belong to syncRedemptionPIs
            with(syncRedemptionPIs) {
                val flowType = sessionReader.flow
                val selectedSubType = sessionReader.selectedSubType
                // Outside the REDEMPTION flow, or for subtypes other than RTE_VOUCHER and
                // HOT_MEAL_VOUCHER, no PI sync happens, yet REDEMPTION_SYNC_COMPLETE is still
                // reported.
                if (flowType == FlowType.REDEMPTION) {
                    val mobileStatus = MobileStatusFlow.REDEMPTION
                    if (selectedSubType == PaymentInstrumentSubType.RTE_VOUCHER) {
                        syncPIs(mobileStatus)
                    } else if (selectedSubType == PaymentInstrumentSubType.HOT_MEAL_VOUCHER) {
                        syncNestedPIs(mobileStatus)
                    }
                }
                updateProgress(SyncStatus.REDEMPTION_SYNC_COMPLETE)
            }
        }
        redemptionDeferred.join()
    }

}
