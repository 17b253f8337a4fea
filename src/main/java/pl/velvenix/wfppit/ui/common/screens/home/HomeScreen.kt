/*
 * A fragment with the home toolbar, the drawer and a grid of flow buttons for the selected sub
 * type. onViewCreated wires the toolbar to navigation, creates the fragment and activity view
 * models, and fills the drawer from the session. It then observes view model, network and sync
 * state to update the views. binding and drawerViewBinding hold values only between onCreateView
 * and onDestroyView, and the observers dereference them with !!, so those observers must not fire
 * once the view is gone. A flow chosen in the site dialog returns as a fragment result and goes to
 * vm.setFlow; flowUpdateEvent then navigates to that flow's graph.
 */
package pl.velvenix.wfppit.ui.common.screens.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import app.injection.ViewModelFactory
import databinding.LayoutDrawerBinding
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.cbt.databinding.HomeScreenBinding
import pl.velvenix.wfppit.data.network.OfficeNameResolver
import pl.velvenix.wfppit.di.modules.http.LogoutHelper
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.domain.model.User
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.main.MainActivityViewModel
import pl.velvenix.wfppit.main.createViewModel
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.FlowType
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.common.customviews.FlowGridItemView
import pl.velvenix.wfppit.utils.DialogUtils
import pl.velvenix.wfppit.utils.EnvironmentConfig
import pl.velvenix.wfppit.utils.ForceUpdateDialog
import pl.velvenix.wfppit.utils.NetworkMonitor
import pl.velvenix.wfppit.utils.PermissionCategory
import pl.velvenix.wfppit.utils.SyncHelper
import pl.velvenix.wfppit.utils.SyncHelper.SyncStatus

/**
 * The grid of flows the user may start for the chosen sub type. A flow button asks for the site
 * (ChooseSiteDialog) or switches the flow at once; the drawer syncs and logs out.
 */
class HomeScreen : BaseFragment() {
    /**
     * Created in onViewCreated, not onCreate, so it must not be read before then.
     */
    lateinit var vm: HomeScreenViewModel

    /**
     * Scoped to the activity, so this is the same instance the activity's other users get from
     * mainActivityVMFactory.
     */
    lateinit var mainActivityVM: MainActivityViewModel

    @Inject
    lateinit var vmFactory: ViewModelFactory<HomeScreenViewModel>

    @Inject
    lateinit var mainActivityVMFactory: ViewModelFactory<MainActivityViewModel>

    @Inject
    lateinit var sessionReader: UserSessionReader

    @Inject
    lateinit var officeHelper: OfficeNameResolver

    @Inject
    lateinit var networkStatusHelper: NetworkMonitor

    @Inject
    lateinit var configuration: CountrySessionConfig

    @Inject
    lateinit var appEnvironmentHelper: EnvironmentConfig

    @Inject
    lateinit var syncHelper: SyncHelper

    @Inject
    lateinit var firebaseRemoteConfigHelper: ForceUpdateDialog

    /**
     * Nulled in onDestroyView because the fragment outlives its view; keeping the binding would
     * hold the old view hierarchy.
     */
    private var binding: HomeScreenBinding? = null

    /** The drawer's views; the click listeners turn its sync icon while a sync runs. */
    var drawerViewBinding: LayoutDrawerBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Like the choose type screen, back from home closes the activity.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            requireActivity().finish()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Both bindings are assigned in one apply, so the drawer binding always belongs to the
        // layout inflated with it.
        val view = HomeScreenBinding.inflate(inflater, container, false).apply {
            binding = this
            drawerViewBinding = drawerScreen
        }
        return view.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        drawerViewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A transparent scrim leaves the content behind an open drawer undimmed.
        binding!!.drawerLayout.setScrimColor(ContextCompat.getColor(requireContext(), R.color.transparent))
        // homeScreen is the only top-level destination, so here the toolbar shows the drawer
        // toggle rather than an up arrow.
        binding!!.toolbar.setupWithNavController(
            findNavController(),
            AppBarConfiguration(setOf(R.id.homeScreen), binding!!.drawerLayout)
        )

        // this.view is non-null at this point, because onViewCreated runs after onCreateView
        // returned the root.
        vm = createViewModel(ViewModelProvider(this, vmFactory), HomeScreenViewModel::class.java, findNavController(), this.view)
        mainActivityVM = createViewModel(
            ViewModelProvider(requireActivity(), mainActivityVMFactory),
            MainActivityViewModel::class.java,
            findNavController(),
            this.view
        )

        // Read once, not observed, so a later change of user does not update the drawer. Missing
        // names become empty, and trim drops the stray space: first name "A" with no last name
        // gives "A", and no user gives blank text, which hides the view.
        val user = sessionReader.userLiveData.value as User?
        val userFullName = "${user?.firstName ?: ""} ${user?.lastName ?: ""}".trim()
        drawerViewBinding!!.drawerNameTextView.apply {
            text = userFullName
            visibility = if (userFullName.isNotBlank()) View.VISIBLE else View.GONE
        }
        val officeName = officeHelper.getOfficeName(sessionReader.accountId)
        drawerViewBinding!!.drawerOfficeTextView.apply {
            text = officeName
            visibility = if (officeName.isNotBlank()) View.VISIBLE else View.GONE
        }
        drawerViewBinding!!.drawerAppVersionTextView.text = "1.4.17 (924) "

        // The grid is set up once for each view creation, from the sub type and permissions the
        // session holds at that moment.
        setUpFlowGrid()

        // The number selects the action inside the listener class. The same number is used in both
        // classes for different buttons, e.g. 0 here and HomeMainClickListener 0 for disbursement
        // distribution.
        binding!!.changeTypeBtn.setOnClickListener(HomeAlternateClickListener(this, 0))
        drawerViewBinding!!.drawerSyncBtn.setOnClickListener(HomeMainClickListener(this, 1))
        drawerViewBinding!!.drawerLogoutBtn.setOnClickListener(HomeAlternateClickListener(this, 2))

        // Each state update redraws the loading overlay, the title and both sync times; flow
        // buttons are disabled while isLoading is true.
        vm.liveData.observe { data ->
            binding!!.synchronizationProgressView.progressBarLayout.isVisible = data.isLoading
            // The title comes from the session on each update, not from data, and is empty when no
            // sub type is selected.
            binding!!.toolbarTitle.text = sessionReader.selectedSubType?.getLabel(requireContext(), configuration) ?: ""
            // A null or blank time hides its line and clears its text.
            val hasLastSyncTime = !data.lastSyncTime.isNullOrBlank()
            val hasLastFailedSyncTime = !data.lastFailedSyncTime.isNullOrBlank()
            drawerViewBinding!!.drawerLastSyncTextView.apply {
                text = if (hasLastSyncTime) getString(R.string.last_sync, data.lastSyncTime) else ""
                isVisible = hasLastSyncTime
            }
            drawerViewBinding!!.drawerLastFailedSyncTextView.apply {
                text = if (hasLastFailedSyncTime) getString(R.string.last_failed_sync, data.lastFailedSyncTime) else ""
                isVisible = hasLastFailedSyncTime
            }
            binding!!.flowGrid.setItemsEnabled(!data.isLoading)
        }

        // The same value fills the progress text and the bar's progress.
        vm.syncProgressView.observe { value ->
            binding!!.synchronizationProgressView.progressTextView.text = getString(R.string.progress_bar_synchronization, value.toString())
            binding!!.synchronizationProgressView.progressBar.progress = value
        }

        // A flow set straight from the grid (send and receive, report as lost) opens its first
        // screen once the switch is done.
        vm.flowUpdateEvent.observe {
            // Reads the current state rather than the event's payload; nothing navigates while
            // flowType is null.
            vm.value.flowType?.let { flowType ->
                findNavController().navigate((requireActivity() as MainActivity).flowNavDirectionProvider.createNavGraph(flowType))
            }
        }

        // The site dialog hands back the flow and the site picked; the switch's errors show here.
        setFragmentResultListener("choose_site_request_key") { _, result ->
            vm.setFlow(result.getSerializable("flow_type_key") as FlowType, result.getString("site_id_key")!!)
        }

        // Logout needs a connection. The sync observer disables the button while a sync runs and
        // restores this connection state when the sync ends.
        networkStatusHelper.connected.observe { isConnected ->
            drawerViewBinding!!.drawerLogoutBtn.isEnabled = isConnected
        }

        // true means there are unsynced items: the user is asked to sync, and logout runs only
        // after the completion dialog is confirmed. false goes straight to the logout
        // confirmation.
        vm.unsyncedItemsView.observe { anyUnsyncItems ->
            if (anyUnsyncItems) {
                DialogUtils.showSynchronizationRequiredDialog(requireContext()) {
                    vm.performSync {
                        DialogUtils.showSynchronizationCompletedDialog(requireContext()) {
                            mainActivityVM.logout(LogoutHelper.Action.USER_INITIATED)
                        }
                    }
                }
            } else {
                DialogUtils.showLogoutDialog(requireContext()) { mainActivityVM.logout(LogoutHelper.Action.USER_INITIATED) }
            }
        }

        syncHelper.syncStatus.observe { status ->
            when (status) {
                SyncStatus.SYNC_IN_PROGRESS -> {
                    // The keep-on flag is cleared on both completion and error, so it does not
                    // stay set after either ending.
                    requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    drawerViewBinding!!.drawerSyncImg.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.rotation))
                    drawerViewBinding!!.drawerLogoutBtn.isEnabled = false
                }
                SyncStatus.SYNC_COMPLETED, SyncStatus.SYNC_WITH_ERROR -> {
                    requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    drawerViewBinding!!.drawerSyncImg.clearAnimation()
                    // Re-reads the connection; an unknown value counts as disconnected.
                    drawerViewBinding!!.drawerLogoutBtn.isEnabled = networkStatusHelper.connected.value ?: false
                }
                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Clears any checked grid item each time the screen resumes, such as when returning from a
        // flow.
        binding!!.flowGrid.uncheckAll()
    }

    /**
     * Each grid item shows only while the user holds a permission of its category for the chosen
     * sub type, and starts its flow through the home click listeners.
     */
    private fun setUpFlowGrid() {
        val grid = binding!!.flowGrid.binding
        val subType = sessionReader.selectedSubType
        // Permissions with no matching enum are dropped. Only those whose supported sub type
        // equals the selected one count, and the result is reduced to a set of categories.
        val categories = sessionReader.permissions
            .mapNotNull { it.getEnumOrNull() }
            .filter { it.supportedSubTypes == subType }
            .map { it.category }
            .toSet()
        // Vouchers are redeemed rather than distributed: their distribute permission shows the
        // redemption item instead of the distribution one.
        val vouchers = subType == PaymentInstrumentSubType.E_VOUCHER

        // Sets the flow, listener and visibility in one call; shown can hide a button even when
        // its category is permitted.
        fun FlowGridItemView.setUp(flowType: FlowType, category: PermissionCategory, listener: View.OnClickListener, shown: Boolean = true) {
            setFlow(flowType)
            isVisible = shown && category in categories
            setOnClickListener(listener)
        }
        grid.disbursementDistributionBtn.setUp(FlowType.DISBURSEMENT_DISTRIBUTION, PermissionCategory.FOOD_DISTRIBUTION, HomeMainClickListener(this, 0))
        grid.srfBtn.setUp(FlowType.SEND_AND_RECEIVE, PermissionCategory.SRF, HomeMainClickListener(this, 2))
        // This button and voucherRedemptionBtn share the DISTRIBUTION category, so at most one of
        // them shows: E_VOUCHER with that permission shows only redemption.
        grid.cardsDistributionBtn.setUp(FlowType.CARDS_DISTRIBUTION, PermissionCategory.DISTRIBUTION, HomeMainClickListener(this, 3), !vouchers)
        grid.finalCheckBtn.setUp(FlowType.FINAL_CHECK, PermissionCategory.FINAL_CHECK, HomeMainClickListener(this, 4))
        grid.phoneModificationBtn.setUp(FlowType.PHONE_MODIFICATION, PermissionCategory.PHONE_NUMBER_UPDATE, HomeMainClickListener(this, 5))
        grid.voucherRedemptionBtn.setUp(FlowType.REDEMPTION, PermissionCategory.DISTRIBUTION, HomeMainClickListener(this, 6), vouchers)
        grid.disbursementFinalCheckBtn.setUp(FlowType.DISBURSEMENT_FINAL_CHECK, PermissionCategory.FOOD_DISTRIBUTION_FINAL_CHECK, HomeAlternateClickListener(this, 1))
        grid.eligibilityCheckBtn.setUp(FlowType.ELIGIBILITY_CHECK, PermissionCategory.ELIGIBILITY_CHECK, HomeAlternateClickListener(this, 3))
        grid.pinsDistributionBtn.setUp(FlowType.PINS_DISTRIBUTION, PermissionCategory.PIN_DISTRIBUTION, HomeAlternateClickListener(this, 4))
        grid.reportAsLostBtn.setUp(FlowType.REPORT_AS_LOST, PermissionCategory.REPORT_AS_LOST, HomeAlternateClickListener(this, 5))
        grid.verificationBtn.setUp(FlowType.VERIFICATION, PermissionCategory.VERIFICATION, HomeAlternateClickListener(this, 6))
    }
}
