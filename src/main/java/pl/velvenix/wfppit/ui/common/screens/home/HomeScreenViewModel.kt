/*
 * Holds the home screen state (`HomeScreenData`) and runs the screen's actions: switching flow
 * type and site, manual synchronisation, checking for unsynchronised items and refreshing
 * distribution sites. Each action runs inside `launchLoadingSingular`. Sync progress from
 * `SyncCoordinator` is copied into `_syncProgress`. Failures are reported through `errorSink` and
 * `syncHelper`. `setFlow` writes the new flow and `idToken` into `loginApiHelper.session` before
 * syncing and restores the old ones if anything in that block throws.
 */
package pl.velvenix.wfppit.ui.common.screens.home

import androidx.lifecycle.MutableLiveData
import pl.velvenix.domain.common.types.Country
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.SessionInitialLetterHolder
import pl.velvenix.wfppit.domain.interactors.distributionsite.FetchAndRefreshSites
import pl.velvenix.wfppit.domain.interactors.distributionsite.GetDistributionSiteIDsOfCurrentGovernorate
import pl.velvenix.wfppit.domain.interactors.distributionsite.GetDistributionSites
import pl.velvenix.wfppit.domain.interactors.sync.CheckIfAnyUnsynchronizedItems
import pl.velvenix.wfppit.main.synchronization.SyncCoordinator
import org.slf4j.LoggerFactory
import pl.velvenix.wfppit.mvvm.BaseViewModelData
import pl.velvenix.wfppit.mvvm.LabelSink
import pl.velvenix.wfppit.mvvm.SingleLiveEvent
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.session.AuthSession
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.SubFlowType
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.utils.CrashReporter
import pl.velvenix.wfppit.utils.SyncHelper
import pl.velvenix.wfppit.utils.UseCaseException
import usersession.currentCountry

class HomeScreenViewModel(
    private val sessionReader: UserSessionReader,
    private val loginApiHelper: SessionInitialLetterHolder,
    private val fetchAndRefreshSites: FetchAndRefreshSites,
    private val getDistributionSites: GetDistributionSites,
    private val getDistributionSiteIDsOfCurrentGovernorate: GetDistributionSiteIDsOfCurrentGovernorate,
    private val syncProcessor: SyncCoordinator,
    private val userSession: AuthSession,
    private val configuration: CountrySessionConfig,
    private val syncHelper: SyncHelper,
    private val checkIfAnyUnsynchronizedItems: CheckIfAnyUnsynchronizedItems,
): BaseViewModelData<HomeScreenData>(HomeScreenData()){

    /**
     * Fires with null once a flow selection is settled, either after the sync block succeeds or
     * when nothing changed. It is not fired when the sync block throws.
     */
    val flowUpdateEvent = SingleLiveEvent<Void?>()
    private val _syncProgress: MutableLiveData<Int> = MutableLiveData<Int>(0)
    /**
     * Exposes the very same instance as `_syncProgress`, which starts at 0.
     */
    val syncProgressView: MutableLiveData<Int> = _syncProgress

    /**
     * Carries the result of `checkSynchronisationState`.
     */
    private val _unsyncedItemsState = SingleLiveEvent<Boolean>()
    val unsyncedItemsView: SingleLiveEvent<Boolean> = _unsyncedItemsState

    private val staticLogger = LoggerFactory.getLogger(HomeScreenViewModel::class.java)

    /**
     * Display duration passed to the success label in `performSync`.
     */
    val syncSuccessDuration = configuration.configuration.errorMessagesDuration

    init {
        // Seeds the state from `sessionReader` and from the flow already stored in
        // `loginApiHelper.session`.
        value = value
            .copy(lastSyncTime = sessionReader.userName)
                .copy(lastFailedSyncTime = sessionReader.currency)
                .copy(flowType = loginApiHelper.session.flow)
    }

    /**
     * The old flow, `idToken` and sub types are captured before anything changes so a failed sync
     * can roll back to them. The sub flow is reset on every call, even when nothing else changes.
     */
    fun setFlow(newFlowType: FlowType, newSiteId: String) {
        val oldFlowType = value.flowType
        val oldSiteId: String = userSession.idToken
        val synchronizedPISubType = userSession.defaultSubType
        val selectedPISubType = userSession.selectedSubType
        userSession.subFlow = SubFlowType.NOT_SELECTED // reset subflow

        if (newFlowType != oldFlowType || newSiteId != oldSiteId) {
            launchLoadingSingular {
                var newFlowTypeSelected: Exception? = null

                // Read before the session is updated, so the check below uses the governorate's
                // known site IDs.
                val knownSitesOfCurrentGovernorate = getDistributionSiteIDsOfCurrentGovernorate()
                // The session is switched before syncing so the sync runs for the new flow and
                // site. These writes are undone in the failure branch below.
                loginApiHelper.session.idToken = newSiteId
                loginApiHelper.session.flow = newFlowType

                value = value.copy(flowType = newFlowType)
                try {
                    var needSync = false
                    // Example: old flow REDEMPTION on site "A", new flow REDEMPTION on site "B"
                    // that is in the known list. Neither condition holds, and the next branch
                    // needs a flow other than REDEMPTION, so no sync runs.
                    if (newFlowType == FlowType.REDEMPTION
                        && (
                                !knownSitesOfCurrentGovernorate.contains(newSiteId)
                                    || oldFlowType != FlowType.REDEMPTION

                                )
                    ){
                        needSync = true
                    } else if (newFlowType != FlowType.REDEMPTION){ // other than redemption
                        if (newSiteId != oldSiteId) {
                            needSync = true
                        } else if (newFlowType in FlowType.alwaysSyncTypes) {
                            needSync = true
                        } else {
                            // Same site and not in `alwaysSyncTypes`: a sync runs if the new flow
                            // is VERIFICATION or the old one was VERIFICATION or REDEMPTION. Since
                            // `&&` binds tighter than `||`, the config flag gates only the sub
                            // type comparison.
                            val newIsVerification = listOf(FlowType.VERIFICATION).contains(newFlowType)
                            val oldVerificationOrRedemptionSelected = listOf(FlowType.VERIFICATION, FlowType.REDEMPTION).contains(oldFlowType)
                            // a changed payment instrument sub type needs a sync only when the country config enables it
                            if (newIsVerification || oldVerificationOrRedemptionSelected || configuration.configuration.syncOnlySelectedSubType && synchronizedPISubType != selectedPISubType){
                                needSync = true
                            }
                        }
                    }


                    if (needSync){
                        // A new progress observer is registered each time a sync is needed.
                        syncProcessor.observeSyncStatus().observe {
                            _syncProgress.value = it
                        }
                        val country = userSession.currentCountry()
                        // False only when the current country's code equals JORDAN's and the flow
                        // type is unchanged, as with a site change within the same flow.
                        var changeRequested = country?.code != Country.JORDAN.code || newFlowType != oldFlowType
                        syncProcessor.fetchSyncToken(changeRequested, true)
                    }
                    // Reached only if the sync succeeded or was not needed. The selected sub type
                    // then becomes the default that later comparisons use.
                    userSession.defaultSubType = selectedPISubType
                    flowUpdateEvent.value = null
                } catch (throwable: Exception) {
                    newFlowTypeSelected = throwable
                }
                newFlowTypeSelected?.apply {

                    // With no previous flow type there is nothing to restore, so the session keeps
                    // the new values.
                    if (oldFlowType != null) {
                        loginApiHelper.session.idToken = oldSiteId
                        loginApiHelper.session.flow = oldFlowType
                        value = value.copy(flowType = oldFlowType)
                    }

                    when(this){
                        is UseCaseException -> {
                            // A `UseCaseException` shows its own message resource and notifies
                            // without a throwable. Other errors also update `lastFailedSyncTime`
                            // and are logged and recorded.
                            errorSink.showResource(LabelSink.ErrorMessage(this.messageResId))
                            syncHelper.notifySyncFailed(byLogin = false, throwable = null)
                        }
                        else -> {
                            syncHelper.notifySyncFailed(byLogin = false, throwable = this)
                            staticLogger.error("home screen sync failed: {}", message)
                            value = value.copy(lastFailedSyncTime = userSession.currency)
                            errorSink.showError(this)
                            CrashReporter.recordError(this)
                        }
                    }
                }
            }

        } else {
            flowUpdateEvent.value = null
        }
    }

    fun postFlowEvent(
        flowType: FlowType,
        customTitle: String?
    ) {
        // Only navigates; the chosen flow comes back later through `setFlow`.
        navigator.navigateDirections(HomeScreenDirections.ShowChooseSiteDialog(flowType, customTitle))
    }

    fun checkSynchronisationState() {
        launchLoadingSingular {
            _unsyncedItemsState.value =
                checkIfAnyUnsynchronizedItems(userSession.currentCountry()!!, false, userSession.isOffline)
        }
    }

    /**
     * Unlike `setFlow`, this passes false for both `fetchSyncToken` flags. `onSyncCompleteAction`
     * runs only after a successful sync.
     */
    fun performSync(
        onSyncCompleteAction: (() -> Unit)? = null
    ) {
        launchLoadingSingular {
            try {
                syncProcessor.observeSyncStatus().observe {
                    _syncProgress.value = it
                }
                val timestamp = syncProcessor.fetchSyncToken(
                    false,
                    false
                )
                // On success the returned timestamp becomes `lastSyncTime` and any earlier failure
                // time is cleared.
                value = value.copy(
                        lastSyncTime = timestamp
                    ).copy(lastFailedSyncTime = null)
                errorSink.showLabel(LabelSink.ErrorMessage(R.string.synchronization_successful), false, syncSuccessDuration)

                onSyncCompleteAction?.invoke()
            } catch (e: Exception){
                syncHelper.notifySyncFailed(byLogin = false, throwable = e)
                errorSink.showError(e)
                value = value.copy(lastFailedSyncTime = userSession.currency)
            }
        }
    }

    fun refreshDistributionSites() {
        launchLoadingSingular {
            try {
                val sites = fetchAndRefreshSites()
                value = value.copy(distributionSites = sites)
            } catch (e: Exception){
                // If the fetch fails, this falls back to the sites returned by
                // `getDistributionSites` while still showing the error.
                value = value.copy(distributionSites = getDistributionSites.invoke())
                errorSink.showError(e, null)
            }
        }
    }

}
