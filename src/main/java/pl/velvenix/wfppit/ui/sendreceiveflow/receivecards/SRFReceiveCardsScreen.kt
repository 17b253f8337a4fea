/*
 * Shows the received items as a paged list whose spinners, empty message and scroll position
 * follow the paging load state. A feature flag picks one of two adapters and the view-model flow
 * that feeds it. Refresh events from the shared SRFRefreshHelper reload the adapter and set a
 * pending scroll to top, which the load-state listener clears once the reload finishes. On resume
 * with nothing received, the screen pops back and asks the cards screen to refresh. The add button
 * appears only for a matching ATO permission.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.receivecards

import ui.adapters.LoadStateAdapter as LoadStateFooterAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import enums.enumOrNull
import com.google.android.material.button.MaterialButton
import databinding.SrfReceiveCardsScreenBinding
import app.injection.ViewModelFactory
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.createViewModel
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.app.ReportNavigationDirections
import pl.velvenix.wfppit.ui.sendreceiveflow.SRFRefreshHelper
import pl.velvenix.wfppit.utils.PermissionCategory

class SRFReceiveCardsScreen: BaseFragment(){

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! in the listeners and
     * collectors relies on them running inside that window.
     */
    private var binding: SrfReceiveCardsScreenBinding? = null

    /**
     * Assigned in onViewCreated; onResume reads it and depends on the fragment lifecycle running
     * onViewCreated first.
     */
    lateinit var vm: SRFReceiveCardsSharedViewModel

    @Inject
    lateinit var vmFactory: ViewModelFactory<SRFReceiveCardsSharedViewModel>

    @Inject
    lateinit var srfRefreshHelper: SRFRefreshHelper

    @Inject
    lateinit var configuration: CountrySessionConfig

    @Inject
    lateinit var sessionReader: UserSessionReader

    private var receivedBoxesAdapter: SRFReceivedBoxesAdapter? = null
    private var pit2Adapter: Pit2SRFReceiveCardsAdapter? = null
    /**
     * Set when a refresh event arrives and cleared by the load-state listener at the next
     * NotLoading refresh, so the list jumps to position 0 once, after the new data is in.
     */
    private var scrollToTopPending = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the container attaches the returned view itself.
        val view = inflater.inflate(R.layout.srf_receive_cards_screen, container, false)
        // Looks up every required child view; the first missing one is reported by its resource name
        val missingId = run {
            val acceptCardsBtn = ViewBindings.findChildViewById<MaterialButton>(view, R.id.acceptCardsBtn)
                ?: return@run R.id.acceptCardsBtn
            val addCardsBtn = ViewBindings.findChildViewById<MaterialButton>(view, R.id.addCardsBtn)
                ?: return@run R.id.addCardsBtn
            val emptyListMessage = ViewBindings.findChildViewById<TextView>(view, R.id.emptyListMessage)
                ?: return@run R.id.emptyListMessage
            val itemsRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.itemsRecyclerView)
                ?: return@run R.id.itemsRecyclerView
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
                ?: return@run R.id.progressBar
            val swipeRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.swipeRefresh)
                ?: return@run R.id.swipeRefresh
            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            val binding = SrfReceiveCardsScreenBinding(view as ConstraintLayout, acceptCardsBtn, addCardsBtn,
                emptyListMessage, itemsRecyclerView, progressBar, swipeRefresh)
            this.binding = binding
            // This return leaves onCreateView from inside the inline run block, so the throw below
            // runs only when a lookup returned an id.
            return binding.root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both adapters are rebuilt in onViewCreated, so clearing them here ties their lifetime to
        // the view, like binding.
        receivedBoxesAdapter = null
        pit2Adapter = null
        binding = null
    }

    /**
     * With nothing received, goes back to srfCardsScreen, keeping it on the stack, and flags a
     * refresh for it.
     */
    override fun onResume() {
        super.onResume()
        with(vm){
            val data = value
            if(data.receivedItems.isEmpty()){
                navigator.popBackStack(R.id.srfCardsScreen, false)
                this@SRFReceiveCardsScreen.srfRefreshHelper.refreshing = true
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment's ViewModelProvider and receives the nav
        // controller and root view.
        vm = createViewModel(ViewModelProvider(this, vmFactory), SRFReceiveCardsSharedViewModel::class.java,
            findNavController(), this.view)

        // The flag picks both the adapter class and the view-model flow it is fed from; the two
        // branches otherwise wire the same listeners.
        if (configuration.features.isPit2){
            pit2Adapter = Pit2SRFReceiveCardsAdapter(vm, configuration.features.detailedItems).apply {
                addLoadStateListener { loadState ->
                    binding!!.progressBar.isVisible = loadState.refresh is LoadState.Loading && !binding!!.swipeRefresh.isRefreshing
                    // This line can only switch the swipe spinner off, never on. It stays true
                    // while the refresh is loading and it was already refreshing, and turns false
                    // once the refresh stops loading.
                    binding!!.swipeRefresh.isRefreshing = loadState.refresh is LoadState.Loading && binding!!.swipeRefresh.isRefreshing
                    // The empty message is only decided once all pages have been loaded
                    if (loadState.source.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached){
                        // With itemCount 0 the message is shown; with 1 or more it is hidden.
                        binding!!.emptyListMessage.isGone = this.itemCount >= 1
                    }
                    if (loadState.refresh is LoadState.NotLoading){
                        if (scrollToTopPending) {
                            scrollToTopPending = false
                            binding!!.itemsRecyclerView.scrollToPosition(0)
                        }
                    }
                }
            }
            // The RecyclerView holds the combined adapter, with load-state rows above and below
            // the paged items.
            binding!!.itemsRecyclerView.adapter = pit2Adapter?.withLoadStateHeaderAndFooter(LoadStateFooterAdapter(), LoadStateFooterAdapter())
            binding!!.swipeRefresh.setOnRefreshListener(ReceiveCardsCallbacks(this))
            // The progress bar also follows the view model's isLoading, so this observer and the
            // load-state listener both set it, and the later call wins.
            observe(vm.liveData) {
                    data ->
                binding!!.progressBar.isVisible = data.isLoading
            }

            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                // collectLatest drops an unfinished submitData when a newer PagingData arrives;
                // launchWhenResumed suspends collection while the fragment is not resumed.
                vm.sendAndReceiveBoxesFlow.collectLatest { receivedItems ->
                    pit2Adapter?.run {
                        submitData(receivedItems)
                    }
                }
            }

            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                srfRefreshHelper.refreshEvents.collectLatest {
                    // The reload happens first; setting the flag lets the listener scroll to the
                    // top when the reload reports NotLoading.
                    pit2Adapter?.refresh()
                    scrollToTopPending = true
                }
            }
        } else {

            // Same wiring as the other branch, but fed from receivedBoxesFlow.
            receivedBoxesAdapter = SRFReceivedBoxesAdapter(vm, configuration.features.detailedItems).apply {
                addLoadStateListener { loadState ->
                    binding!!.progressBar.isVisible = loadState.refresh is LoadState.Loading && !binding!!.swipeRefresh.isRefreshing
                    binding!!.swipeRefresh.isRefreshing = loadState.refresh is LoadState.Loading && binding!!.swipeRefresh.isRefreshing
                    // The empty message is only decided once all pages have been loaded
                    if (loadState.source.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached){
                        binding!!.emptyListMessage.isGone = this.itemCount >= 1
                    }
                    if (loadState.refresh is LoadState.NotLoading){
                        if (scrollToTopPending) {
                            scrollToTopPending = false
                            binding!!.itemsRecyclerView.scrollToPosition(0)
                        }
                    }
                }
            }
            binding!!.itemsRecyclerView.adapter = receivedBoxesAdapter?.withLoadStateHeaderAndFooter(LoadStateFooterAdapter(), LoadStateFooterAdapter())
            binding!!.swipeRefresh.setOnRefreshListener(ReceiveCardsCallbacks(this))
            observe(vm.liveData) {
                    data ->
                binding!!.progressBar.isVisible = data.isLoading
            }

            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                vm.receivedBoxesFlow.collectLatest {receivedItems ->
                    receivedBoxesAdapter?.run {
                        submitData(receivedItems)
                    }
                }
            }
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                srfRefreshHelper.refreshEvents.collectLatest {
                    // The adapter reloads from its source and the next NotLoading refresh consumes
                    // the pending scroll.
                    receivedBoxesAdapter?.refresh()
                    scrollToTopPending = true
                }
            }
        }

        // Visible only when some permission resolves to the ATO category and supports exactly the
        // selected subtype. Permissions whose enumOrNull is null never match.
        binding!!.addCardsBtn.isVisible = sessionReader.selectedSubType.let { type -> sessionReader.permissions.any {
                it.enumOrNull?.category == PermissionCategory.ATO
                        && it.enumOrNull?.supportedSubTypes == type
            }
        }
        // The add button's label depends on the configured payment instrument type
        when (configuration.paymentInstrumentType.ordinal){
            2 -> binding!!.addCardsBtn.setText(R.string.add_vouchers)
            3 -> binding!!.addCardsBtn.setText(R.string.add_tokens)
            else -> binding!!.addCardsBtn.setText(R.string.add)
        }
        // Navigates by the id of the global action-screen action and passes an int argument under
        // action_type_key.
        binding!!.addCardsBtn.setOnClickListener { vm.navigator.navigateToAction(ReportNavigationDirections.actionGlobalActionScreen().actionId, Bundle().apply { putInt("action_type_key", 13) }) }
        // Accepting navigates to the box-number step with a null argument.
        binding!!.acceptCardsBtn.setOnClickListener(
            { vm.navigateToBoxNumber(null) })

    }
}
