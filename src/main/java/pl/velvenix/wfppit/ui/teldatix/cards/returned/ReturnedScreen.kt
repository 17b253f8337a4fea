/*
 * Shows a paged list in a fragment backed by a CardsScreenViewModel shared through the cards
 * navigation graph's back stack entry. onCreateView inflates the layout, checks that every
 * required child exists and builds the binding, and onViewCreated then creates the view model,
 * attaches the paging adapter, observes the live state and starts collecting paged data. The
 * binding and adapter fields exist only between onCreateView and onDestroyView, and the listeners
 * set up in onViewCreated use binding!!, so they assume the view still exists when they run.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.returned

import ui.adapters.LoadStateAdapter as PagingLoadStateAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.lifecycle.lifecycleScope
import pl.velvenix.wfppit.cbt.databinding.ReturnedScreenBinding
import com.google.android.material.button.MaterialButton
import app.injection.ViewModelFactory
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.createViewModel
import pl.velvenix.wfppit.ui.common.customviews.KeyValueInfoView
import pl.velvenix.wfppit.ui.teldatix.cards.CardsScreenDirections
import pl.velvenix.wfppit.ui.teldatix.cards.CardsScreenViewModel
import pl.velvenix.wfppit.ui.common.scannerutils.ScannerActionType
import androidx.viewbinding.ViewBindings

class ReturnedScreen : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no view references
     * once its view is gone.
     */
    private var binding: ReturnedScreenBinding? = null
    private var adapter: ReturnedAdapter? = null
    lateinit var vm: CardsScreenViewModel
    /**
     * Must be assigned before onViewCreated runs, since reading an unassigned lateinit property
     * throws UninitializedPropertyAccessException.
     */
    lateinit var vmFactory: ViewModelFactory<CardsScreenViewModel>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.returned_screen, container, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.distributionSiteNameView
        val distributionSiteNameView =
            ViewBindings.findChildViewById<View>(view, R.id.distributionSiteNameView) as KeyValueInfoView?
        if (distributionSiteNameView != null) {
            missingId = R.id.emptyListMessage
            val emptyListMessage = ViewBindings.findChildViewById<View>(view, R.id.emptyListMessage) as TextView?
            if (emptyListMessage != null) {
                missingId = R.id.itemsRecyclerView
                val itemsRecyclerView =
                    ViewBindings.findChildViewById<View>(view, R.id.itemsRecyclerView) as RecyclerView?
                if (itemsRecyclerView != null) {
                    missingId = R.id.progressBar
                    val progressBar = ViewBindings.findChildViewById<View>(view, R.id.progressBar) as ProgressBar?
                    if (progressBar != null) {
                        missingId = R.id.returnBtn
                        val returnBtn = ViewBindings.findChildViewById<View>(view, R.id.returnBtn) as MaterialButton?
                        if (returnBtn != null) {
                            missingId = R.id.swipeRefresh
                            val swipeRefresh =
                                ViewBindings.findChildViewById<View>(view, R.id.swipeRefresh) as SwipeRefreshLayout?
                            if (swipeRefresh != null) {
                                // The root is cast to ConstraintLayout, so a layout with a
                                // different root type fails here with ClassCastException.
                                val newBinding = ReturnedScreenBinding(
                                    view as ConstraintLayout,
                                    distributionSiteNameView,
                                    emptyListMessage,
                                    itemsRecyclerView,
                                    progressBar,
                                    returnBtn,
                                    swipeRefresh,
                                    7
                                )
                                binding = newBinding
                                return newBinding.root
                            }
                        }
                    }
                }
            }
        }
        // For example, if emptyListMessage is absent, missingId was already set to
        // R.id.emptyListMessage before its lookup, so the message names that view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Clearing adapter also makes the adapter?.submitData call in the collector do nothing after
     * the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = vmFactory
        val navController: NavController = findNavController()
        val rootView = this.view
        // The view model is scoped to the cards navigation graph
        val backStackEntry by lazy { findNavController().getBackStackEntry(R.id.distribution_cards_navigation) }
        // storeProducer is called immediately, so the lazy entry is resolved here;
        // getBackStackEntry throws if that graph is not on the back stack.
        val storeProducer = { backStackEntry.viewModelStore }
        vm = createViewModel(
            ViewModelProvider(storeProducer(), factory),
            CardsScreenViewModel::class.java,
            navController,
            rootView
        )

        val returnedAdapter = ReturnedAdapter(vm)
        returnedAdapter.addLoadStateListener { loadState ->
            val progressBar = binding!!.progressBar
            // For example, a refresh started by a swipe keeps the progress bar hidden, because the
            // swipe layout already shows its own indicator.
            progressBar.isVisible =
                loadState.refresh is LoadState.Loading && !binding!!.swipeRefresh.isRefreshing
            // Once everything is loaded, show the empty message only when there are no items
            if (loadState.source.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached) {
                val emptyListMessage = binding!!.emptyListMessage
                // When the condition above is false, the message keeps whatever visibility it last
                // had.
                emptyListMessage.isVisible = returnedAdapter.itemCount < 1
            }
        }
        adapter = returnedAdapter
        // The adapter is wrapped so that load-state rows are shown above and below the list items.
        binding!!.itemsRecyclerView.adapter = adapter?.withLoadStateHeaderAndFooter(
            PagingLoadStateAdapter(),
            PagingLoadStateAdapter()
        )

        this.observe(vm.liveData) {
            // The swipe indicator follows isLoading, which is how it stops after a sync started at
            // the refresh listener below.
            binding!!.swipeRefresh.setRefreshing(it.isLoading)
            // The site view is only ever made visible here, never hidden, so it stays visible once
            // a name has been received.
            if (it.currentDistributionSiteName != null) {
                binding!!.distributionSiteNameView.setLabelAndValue(
                    R.string.distribution_site_label, it.currentDistributionSiteName
                )
                binding!!.distributionSiteNameView.visibility = View.VISIBLE
            }
        }
        // Collection pauses while the view lifecycle is below STARTED and is cancelled when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            NetworkUtils.collectData(vm.returnedBoxes) {
                adapter?.submitData(it)
            }
        }

        // Opens the scanner screen with the REMOVE_CARDS action.
        binding!!.returnBtn.setOnClickListener { findNavController().navigate(CardsScreenDirections.showAddReturnScannerScreen(ScannerActionType.REMOVE_CARDS)) }
        // The refresh indicator is switched off through the live data's isLoading flag, not here.
        binding!!.swipeRefresh.setOnRefreshListener { vm.performSync() }
    }
}
