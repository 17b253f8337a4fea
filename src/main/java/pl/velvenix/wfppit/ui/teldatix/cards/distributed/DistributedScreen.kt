/*
 * Shows the paged list of distributed items for the distribution-cards flow, with a
 * swipe-to-refresh, an empty-list message and a button that starts the undo-distribution scanner.
 * onCreateView builds the view binding by hand. onViewCreated then creates the view model, builds
 * the adapter and starts observing, in that order, because observing needs both the view model and
 * the adapter. The load-state listener ties the paging adapter back to the views: it stops the
 * refresh spinner and toggles the empty message. onDestroyView drops the binding and the adapter,
 * so every view access between those two callbacks relies on them being set.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.distributed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.cbt.databinding.DistributedScreenBinding
import app.injection.ViewModelFactory
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import ui.adapters.LoadStateAdapter as LoadingStateAdapter
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.LocaleHelper
import pl.velvenix.wfppit.main.createViewModel
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.common.adapters.StandalonePagingCardAdapter
import pl.velvenix.wfppit.ui.common.customviews.KeyValueInfoView
import pl.velvenix.wfppit.ui.common.customviews.TodaysDistributionsInfoView
import pl.velvenix.wfppit.ui.teldatix.cards.CardsScreenDirections
import pl.velvenix.wfppit.ui.teldatix.cards.CardsScreenViewModel
import pl.velvenix.wfppit.ui.common.scannerutils.ScannerActionType

class DistributedScreen : BaseFragment() {

    @Inject
    lateinit var sessionManager: UserSessionReader

    @Inject
    lateinit var vmFactory: ViewModelFactory<CardsScreenViewModel>
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var vm: CardsScreenViewModel

    @Inject
    lateinit var localeHelper: LocaleHelper

    /**
     * Non-null only from onCreateView until onDestroyView; callbacks that can fire outside that
     * window read it with a safe call.
     */
    var binding: DistributedScreenBinding? = null
    var itemsAdapter: StandalonePagingCardAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment attaches the returned root itself.
        val view = inflater.inflate(R.layout.distributed_screen, container, false)
        // Each required child is looked up in turn; the id of the first missing one is reported.
        var missingId = R.id.distributionSiteNameView
        val distributionSiteNameView = ViewBindings.findChildViewById<KeyValueInfoView>(view, missingId)
        if (distributionSiteNameView != null) {
            missingId = R.id.emptyListMessage
            val emptyListMessage = ViewBindings.findChildViewById<TextView>(view, missingId)
            if (emptyListMessage != null) {
                missingId = R.id.itemsRecyclerView
                val itemsRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
                if (itemsRecyclerView != null) {
                    missingId = R.id.progressBar
                    val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, missingId)
                    if (progressBar != null) {
                        missingId = R.id.swipeRefresh
                        val swipeRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, missingId)
                        if (swipeRefresh != null) {
                            missingId = R.id.todaysDistributionsInfoView
                            val todaysDistributionsInfoView =
                                ViewBindings.findChildViewById<TodaysDistributionsInfoView>(view, missingId)
                            if (todaysDistributionsInfoView != null) {
                                missingId = R.id.undoDistributeBtn
                                val undoDistributeBtn = ViewBindings.findChildViewById<MaterialButton>(view, missingId)
                                if (undoDistributeBtn != null) {
                                    // The cast requires the layout's root to be a
                                    // ConstraintLayout, or a ClassCastException is thrown.
                                    return DistributedScreenBinding(
                                        view as ConstraintLayout,
                                        distributionSiteNameView,
                                        emptyListMessage,
                                        itemsRecyclerView,
                                        progressBar,
                                        swipeRefresh,
                                        todaysDistributionsInfoView,
                                        undoDistributeBtn,
                                        1,
                                    ).also { binding = it }.root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one lookup returned null; getResourceName turns the stored id into a
        // readable package:type/name string.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing both stops a fragment kept on the back stack from holding views it no longer
        // shows.
        binding = null
        itemsAdapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The store owner comes from getForNavGraph with the distribution-cards graph id rather
        // than this fragment, so the instance is tied to that owner, not to this screen.
        vm = createViewModel(
            ViewModelProvider(getForNavGraph(R.id.distribution_cards_navigation), vmFactory),
            CardsScreenViewModel::class.java,
            findNavController(),
            this.view,
        )

        // Must run before observeData so that itemsAdapter exists when paging data starts
        // arriving.
        setupRecyclerView()

        observeData()

        binding!!.undoDistributeBtn.setOnClickListener {
            // Opens the scanner in undo-distribution mode; the actual undo happens on the screens
            // reached from there.
            findNavController().navigate(CardsScreenDirections.showAddReturnScannerScreen(ScannerActionType.UNDO_DISTRIBUTION))
        }

        // The safe call is needed because itemsAdapter is nulled in onDestroyView. The refresh
        // spinner is turned off again by the load-state listener set up in setupRecyclerView.
        binding!!.swipeRefresh.setOnRefreshListener { itemsAdapter?.refresh() }
    }

    private fun setupRecyclerView() {
        itemsAdapter = StandalonePagingCardAdapter(
            InstrumentSelectionHandler(this),
            localeHelper.language,
        ).also { adapter ->
            adapter.addLoadStateListener { loadStates ->
                binding?.let { currentBinding ->
                    currentBinding.swipeRefresh.isRefreshing = false
                    // For example, when a refresh finishes with NotLoading and zero items, the
                    // message shows; while refresh is Loading or Error, it stays hidden.
                    currentBinding.emptyListMessage.isVisible =
                        loadStates.refresh is LoadState.NotLoading && adapter.itemCount == 0
                }
            }
        }

        // The RecyclerView receives a ConcatAdapter made of header, items and footer. Paging calls
        // such as refresh still go to itemsAdapter directly.
        binding!!.itemsRecyclerView.adapter = itemsAdapter?.withLoadStateHeaderAndFooter(
            header = LoadingStateAdapter(),
            footer = LoadingStateAdapter(),
        )
    }

    private fun observeData() {
        observe(vm.liveData, CardsDataObserver(this))

        // Collection pauses below STARTED. collectLatest cancels a pending submitData when newer
        // PagingData arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Runs in the view lifecycle's scope, so it is cancelled when the view is destroyed.
            collectDistributedBoxes()
        }
    }
}
