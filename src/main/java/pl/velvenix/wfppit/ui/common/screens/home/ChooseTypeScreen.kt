/*
 * Lets the user pick a payment instrument sub type from a grid built from the country
 * configuration, stores the pick in the session and moves to the home screen; when there is
 * nothing to choose it routes on at once. A side drawer shows the user's name, office and last
 * sync times, along with sync and log-out buttons. The screen's own view model drives sync,
 * progress and the unsynced-items check, while the activity-scoped view model performs logout and
 * is reset after each sync ends. Bindings exist only between onCreateView and onDestroyView, and
 * all observers are registered in onViewCreated once both view models are created.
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
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.injection.ViewModelFactory
import databinding.LayoutDrawerBinding
import databinding.ScreenBinding
import decor.SpacingItemDecoration
import javax.inject.Inject
import pl.velvenix.domain.common.types.Country
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.OfficeNameResolver
import pl.velvenix.wfppit.di.modules.http.LogoutHelper
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.domain.model.User
import pl.velvenix.wfppit.main.LoginActivityData
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.MainActivityViewModel
import pl.velvenix.wfppit.main.createViewModel
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.utils.DialogUtils
import pl.velvenix.wfppit.utils.NetworkMonitor
import pl.velvenix.wfppit.utils.SyncHelper
import pl.velvenix.wfppit.utils.SyncHelper.SyncStatus
import usersession.currentCountry
import usersession.currentUser

class ChooseTypeScreen : BaseFragment() {
    lateinit var vm: ChooseTypeScreenViewModel

    /**
     * Obtained with the activity as owner, so it is the activity's instance rather than one tied
     * to this fragment; it is assigned in onViewCreated and must not be read before then.
     */
    lateinit var mainActivityVM: MainActivityViewModel

    @Inject
    lateinit var vmFactory: ViewModelFactory<ChooseTypeScreenViewModel>

    @Inject
    lateinit var mainActivityVMFactory: ViewModelFactory<MainActivityViewModel>

    @Inject
    lateinit var sessionReader: UserSessionReader

    @Inject
    lateinit var officeHelper: OfficeNameResolver

    @Inject
    lateinit var configuration: CountrySessionConfig

    @Inject
    lateinit var networkStatusHelper: NetworkMonitor

    @Inject
    lateinit var syncHelper: SyncHelper

    /**
     * Set in onCreateView and cleared in onDestroyView; every !! read below assumes the view still
     * exists.
     */
    var binding: ScreenBinding? = null
    /**
     * Points at binding.drawerScreen, so drawer views can be reached directly; it is cleared
     * together with binding.
     */
    private var drawerBinding: LayoutDrawerBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back finishes the activity instead of popping the back stack, matching this screen's
        // role as the top-level destination; the callback is tied to this fragment's lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            requireActivity().finish()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with attachToRoot false because the fragment attaches the returned root itself.
        val view = ScreenBinding.inflate(inflater, container, false).apply {
            binding = this
            drawerBinding = drawerScreen
        }
        return view.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        drawerBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A transparent scrim keeps the content behind an open drawer from being dimmed.
        binding!!.drawerLayout.setScrimColor(ContextCompat.getColor(requireContext(), R.color.transparent))
        // Listing this screen as a top-level destination makes the toolbar show the drawer toggle
        // instead of an up arrow.
        val appBarConfig = AppBarConfiguration(
            setOf(R.id.chooseTypeScreen),
            binding!!.drawerLayout
        )

        binding!!.toolbar.setupWithNavController(
            findNavController(),
            appBarConfig
        )

        // Created with this fragment as owner, so this instance belongs to the screen rather than
        // to the activity.
        vm = createViewModel(
            ViewModelProvider(this, vmFactory),
            ChooseTypeScreenViewModel::class.java,
            findNavController(),
            this.view,
        )

        mainActivityVM = createViewModel(
            ViewModelProvider(requireActivity(), mainActivityVMFactory),
            MainActivityViewModel::class.java,
            findNavController(),
            this.view,
        )

        // Without a choice to make the sub type is picked automatically; unsupported countries are logged out
        val session = vm.sessionReader
        // A sub type already stored is kept; otherwise the first listed sub type is used. first()
        // throws on an empty list, so the support check must stay ahead of it.
        if (session.selectedSubType != null || configuration.paymentSubTypes.size <= 1) {
            if (session.currentCountry() == null) {
                vm.logoutHelper.logoutAction.value = LogoutHelper.Action.COUNTRY_NOT_SUPPORTED
            } else {
                // Example: with one configured sub type and nothing stored, that sub type is saved
                // and the grid is skipped. Execution does not return here, so the rest of
                // onViewCreated still runs after navigation is requested.
                session.selectedSubType = session.selectedSubType ?: configuration.paymentSubTypes.first()
                vm.navigator.navigateDirections(ActionOnlyNavDirections(R.id.showHomeScreenGlobal))
            }
        }

        // A null value is cast to a null User, which leaves both name parts empty.
        val user = sessionReader.userLiveData.value as User?
        val userFullName = "${user?.firstName ?: ""} ${user?.lastName ?: ""}".trim()
        // Example: first name "Ann" and last name null give "Ann " trimmed to "Ann"; if both are
        // null the text becomes empty after trimming and the view is hidden.
        binding!!.drawerScreen.drawerNameTextView.apply {
            text = userFullName
            visibility = if (userFullName.isNotBlank()) View.VISIBLE else View.GONE
        }
        val accountId = sessionReader.accountId
        val officeName = officeHelper.getOfficeName(accountId)
        // The office line is hidden whenever the resolver returns a blank name for the account.
        binding!!.drawerScreen.drawerOfficeTextView.apply {
            text = officeName
            visibility = if (officeName.isNotBlank()) View.VISIBLE else View.GONE
        }
        binding!!.drawerScreen.drawerAppVersionTextView.text = "1.4.17 (924) "

        // The headline question depends on the current user's country code. Other countries, or no
        // current user, get the generic payment-instrument wording.
        val message = when (sessionReader.currentUser()?.countryCode) {
            Country.UKRAINE.code -> getString(R.string.which_voucher_would_you_like_to_manage)
            Country.ETHIOPIA.code -> getString(R.string.which_use_case_would_you_like_to_manage)
            Country.CHAD.code -> getString(R.string.which_use_case_would_you_like_to_manage)
            else -> getString(R.string.which_payment_instrument_would_you_like_to_manage)
        }
        binding!!.chooseTypeLabel.text = message

        // A tapped tile follows the same path as the automatic pick: the sub type is stored in the
        // session, then the global action to the home screen runs.
        val adapter = ChooseTypeAdapter(configuration) { subType: PaymentInstrumentSubType ->
            vm.sessionReader.selectedSubType = subType
            vm.navigator.navigateDirections(ActionOnlyNavDirections(R.id.showHomeScreenGlobal))
        }

        binding!!.typesRecyclerView.apply {
            // The column count comes from an integer resource, and the same value is passed to the
            // spacing decoration so the gaps line up with the columns.
            layoutManager = GridLayoutManager(requireContext(), resources.getInteger(R.integer.numberOfColumnsInGrid))
            this.adapter = adapter
            addItemDecoration(
                SpacingItemDecoration(
                    requireContext(),
                    resources.getInteger(R.integer.numberOfColumnsInGrid),
                    resources.getDimension(R.dimen.types_grid_spacing).toInt(),
                    false
                )
            )
        }

        // The grid shows the same list that the automatic pick takes its first entry from, so the
        // order is the same in both.
        adapter.submitList(configuration.paymentSubTypes)
        binding!!.drawerScreen.drawerLogoutBtn.setOnClickListener {
            // This does not log out directly; it asks for the sync state, and the answer arrives
            // through the unsyncItems observer below.
            vm.checkSynchronisationState()
        }
        binding!!.drawerScreen.drawerSyncBtn.setOnClickListener {
            // The icon turns as soon as the sync is asked for, as on the home screen.
            binding!!.drawerScreen.drawerSyncImg.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.rotation))
            // Null means no follow-up action runs once the sync finishes.
            vm.performSync(null)
        }

        vm.liveData.observe { data ->
            val hasLastSyncTime = !data.lastSyncTime.isNullOrBlank()
            // Null and blank times both count as missing. Example: a success time with no failure
            // time shows only the last-sync line, and the sync label, icon and divider stay
            // visible.
            val hasLastFailedSyncTime = !data.lastFailedSyncTime.isNullOrBlank()
            val hasSyncInfo = hasLastSyncTime || hasLastFailedSyncTime
            // The progress overlay tracks isLoading on every update.
            binding!!.synchronizationProgressView.progressBarLayout.isVisible = data.isLoading
            if (hasLastSyncTime) {
                binding!!.drawerScreen.drawerLastSyncTextView.apply {
                    text = getString(R.string.last_sync, data.lastSyncTime)
                    visibility = View.VISIBLE
                }
            } else {
                binding!!.drawerScreen.drawerLastSyncTextView.apply { visibility = View.GONE }
            }
            if (hasLastFailedSyncTime) {
                binding!!.drawerScreen.drawerLastFailedSyncTextView.apply {
                    text = getString(R.string.last_failed_sync, data.lastFailedSyncTime)
                    visibility = View.VISIBLE
                }
            } else {
                binding!!.drawerScreen.drawerLastFailedSyncTextView.apply { visibility = View.GONE }
            }
            binding!!.drawerScreen.drawerSyncLabel.isVisible = hasSyncInfo
            binding!!.drawerScreen.drawerSyncImg.isVisible = hasSyncInfo
            binding!!.drawerScreen.divider2.isVisible = hasSyncInfo
        }

        networkStatusHelper.connected.observe {
            // The log-out button is enabled only while the network monitor reports a connection.
            drawerBinding!!.drawerLogoutBtn.isEnabled = it
        }
        vm.progress.observe { value ->
            binding!!.synchronizationProgressView.progressTextView.text = getString(R.string.progress_bar_synchronization, value)
            binding!!.synchronizationProgressView.progressBar.progress = value
        }
        // The drawer's log-out button leads here. With unsynced items, a sync runs before logout is
        // offered; otherwise logout is offered directly.
        vm.unsyncItems.observe { anyUnsyncItems ->
            if (anyUnsyncItems) {
                // After the required sync finishes, a completion dialog offers the user-initiated
                // logout.
                DialogUtils.showSynchronizationRequiredDialog(requireContext()) {
                    vm.performSync {
                        DialogUtils.showSynchronizationCompletedDialog(
                            requireContext()
                        ) { mainActivityVM.logout(LogoutHelper.Action.USER_INITIATED) }
                    }
                }
            } else {
                DialogUtils.showLogoutDialog(requireContext()) { mainActivityVM.logout(LogoutHelper.Action.USER_INITIATED) }
            }
        }

        syncHelper.syncStatus.observe { status ->
            when (status) {
                SyncStatus.SYNC_WITH_ERROR -> {
                    // On error the in-progress UI is undone before the retry dialog appears.
                    resetSyncUi()
                    showSyncRetryDialog()
                }
                SyncStatus.SYNC_COMPLETED -> resetSyncUi()
                SyncStatus.SYNC_IN_PROGRESS -> {
                    // Keeps the screen on for the whole sync; resetSyncUi clears the flag when the
                    // sync completes or fails.
                    requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    drawerBinding!!.drawerSyncImg.startAnimation(
                        AnimationUtils.loadAnimation(
                            requireContext(),
                            R.anim.rotation
                        )
                    )
                    // Logout stays disabled while a sync runs and is re-enabled by resetSyncUi.
                    binding!!.drawerScreen.drawerLogoutBtn.isEnabled = false
                }

                else -> {}
            }
        }
    }

    /**
     * Undoes the in-progress state: clears keep-screen-on, resets the activity view model's value
     * to a fresh LoginActivityData, stops the icon and restores the log-out button. An unknown
     * (null) connection state counts as disconnected.
     */
    private fun resetSyncUi() {
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mainActivityVM.value = LoginActivityData()
        drawerBinding!!.drawerSyncImg.clearAnimation()
        binding!!.drawerScreen.drawerLogoutBtn.isEnabled = networkStatusHelper.connected.value ?: false
    }

    /**
     * Runs on every SYNC_WITH_ERROR, however the sync was started. A successful retry then offers
     * logout through a confirmation dialog, even if the failed sync came from the drawer's sync
     * button.
     */
    private fun showSyncRetryDialog() {
        DialogUtils.showRetrySyncDialog(requireContext()) {
            vm.performSync {
                DialogUtils.showConfirmationDialog(
                    requireContext(),
                    getString(R.string.logout_synchronization_completed_message),
                    confirmText = getString(R.string.ok_btn),
                    cancelText = getString(R.string.cancel_text),
                    onConfirm = { mainActivityVM.logout(LogoutHelper.Action.USER_INITIATED) }
                )
            }
        }
    }
}
