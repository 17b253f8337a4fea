/*
 * Shows a paged list of held boxes or cards, letting the user refresh it, hand items over and
 * report an item as lost or damaged. A session configuration flag picks one of two paging
 * adapters, each fed by its own view-model flow, and the rest of the screen (progress bar, swipe
 * spinner, empty message, scroll reset) is driven by that adapter's load-state listener. Refreshes
 * come from both the swipe gesture and `srfRefreshHelper.refreshEvents`; each sets
 * `scrollToTopPending` so the list jumps to the top once the reload finishes. The binding and
 * adapters live only between `onCreateView` and `onDestroyView`.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld

import ui.adapters.LoadStateAdapter as PagingLoadStateAdapter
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
import pl.velvenix.wfppit.cbt.databinding.SrfCardsHeldScreenBinding as ScreenVariantBinding
import com.google.android.material.button.MaterialButton
import app.injection.ViewModelFactory
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.Box
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.createViewModel
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.ui.sendreceiveflow.SRFRefreshHelper
import pl.velvenix.wfppit.ui.sendreceiveflow.cardsheld.report.ReportType
import pl.velvenix.wfppit.utils.CustodianshipChecks
import pl.velvenix.wfppit.utils.PopupHelper

class SRFCardsHeldScreen : BaseFragment() {

    var binding: ScreenVariantBinding? = null

    lateinit var vm: SRFCardsHeldViewModel

    @Inject
    lateinit var vmFactory: ViewModelFactory<SRFCardsHeldViewModel>

    @Inject
    lateinit var srfRefreshHelper: SRFRefreshHelper

    @Inject
    lateinit var configuration: CountrySessionConfig

    var cardsAdapter: SRFCardsHeldAdapter? = null
    var pit2CardsAdapter: Pit2SRFCardsHeldAdapter? = null

    /**
     * Set by every refresh trigger and cleared by the load-state listener after the next finished
     * refresh scrolls the list to position 0.
     */
    var scrollToTopPending = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Each required child is looked up in turn; the first one not found ends the chain, and
        // its resource name goes into the thrown exception instead of a binding being built.
        val view = inflater.inflate(R.layout.srf_cards_held_screen, container, false)
        // Tracks the view currently being looked up, for the error message
        var id = R.id.emptyListMessage
        val emptyListMessage = ViewBindings.findChildViewById<TextView>(view, R.id.emptyListMessage)
        if (emptyListMessage != null) {
            id = R.id.handOverBtn
            val handOverBtn = ViewBindings.findChildViewById<MaterialButton>(view, R.id.handOverBtn)
            if (handOverBtn != null) {
                id = R.id.itemsRecyclerView
                val itemsRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.itemsRecyclerView)
                if (itemsRecyclerView != null) {
                    id = R.id.progressBar
                    val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
                    if (progressBar != null) {
                        id = R.id.swipeRefresh
                        val swipeRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.swipeRefresh)
                        if (swipeRefresh != null) {
                            binding = ScreenVariantBinding(
                                view as ConstraintLayout,
                                emptyListMessage,
                                handOverBtn,
                                itemsRecyclerView,
                                progressBar,
                                swipeRefresh,
                                4
                            )
                            return binding!!.root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Drops the adapters and binding once the view is gone; coroutines started on
     * `viewLifecycleOwner.lifecycleScope` end with the view's lifecycle.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        cardsAdapter = null
        pit2CardsAdapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vm = createViewModel(
            ViewModelProvider(this, vmFactory),
            SRFCardsHeldViewModel::class.java,
            findNavController(),
            this.view
        )

        // The flag is read once here to choose the adapter and data flow, and again in the swipe
        // listener to decide which adapter to refresh.
        if (configuration.configuration.useNewSendAndReceiveEndpoints) {
            val adapter = Pit2SRFCardsHeldAdapter(
                vm,
                { anchor, item -> openItemPopup(anchor, Box(item, null, null)) },
                { vm.openChosenBox(it.id) }
            )

            // The full-screen progress bar appears only during a refresh load the swipe spinner is
            // not already showing, so only one indicator is visible at a time.
            adapter.addLoadStateListener { loadState ->
                binding!!.progressBar.isVisible = (loadState.refresh is LoadState.Loading
                        && !binding!!.container.isRefreshing)
                // This can only keep the spinner on or turn it off: it stays true only while the
                // refresh is loading and it was already on, and it never switches it on.
                binding!!.container.isRefreshing =
                    loadState.refresh is LoadState.Loading && binding!!.container.isRefreshing
                // Visibility of the empty message changes only after the source refresh has
                // finished and no more pages can be appended; otherwise the last setting stays.
                // For example, a finished load with `itemCount` 0 shows the message.
                if (loadState.source.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached) {
                    if (adapter.itemCount < 1) {
                        binding!!.emptyListMessage.visibility = View.VISIBLE
                    } else {
                        binding!!.emptyListMessage.visibility = View.GONE
                    }
                }
                // Scrolling waits for the refresh to stop loading so the jump lands on the
                // reloaded first item rather than on stale rows.
                if (loadState.refresh is LoadState.NotLoading && scrollToTopPending) {
                    scrollToTopPending = false
                    binding!!.detailView.scrollToPosition(0)
                }
            }
            pit2CardsAdapter = adapter
            // The RecyclerView gets the concatenated adapter with load-state header and footer
            // rows, not the paging adapter itself.
            binding!!.detailView.adapter =
                pit2CardsAdapter?.withLoadStateHeaderAndFooter(PagingLoadStateAdapter(), PagingLoadStateAdapter())
            // Collection is suspended while the view is not resumed; `collectLatest` cancels an
            // unfinished `submitData` when a newer `PagingData` arrives.
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                vm.pit2CardsFlow.collectLatest { pit2CardsAdapter?.submitData(it) }
            }
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                // Any refresh event reloads the list and asks for a scroll to the top once loading
                // ends.
                srfRefreshHelper.refreshEvents.collectLatest {
                    pit2CardsAdapter?.refresh()
                    scrollToTopPending = true
                }
            }
        } else {
            // Same wiring as the other branch, except this adapter's items are already `Box`
            // values and the data comes from `boxesFlow`.
            val adapter = SRFCardsHeldAdapter(
                vm,
                { anchor, box -> openItemPopup(anchor, box) },
                { vm.openChosenBox(it.id) }
            )

            adapter.addLoadStateListener { loadState ->
                binding!!.progressBar.isVisible = (loadState.refresh is LoadState.Loading
                        && !binding!!.container.isRefreshing)
                binding!!.container.isRefreshing =
                    loadState.refresh is LoadState.Loading && binding!!.container.isRefreshing
                if (loadState.source.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached) {
                    if (adapter.itemCount < 1) {
                        binding!!.emptyListMessage.visibility = View.VISIBLE
                    } else {
                        binding!!.emptyListMessage.visibility = View.GONE
                    }
                }
                if (loadState.refresh is LoadState.NotLoading && scrollToTopPending) {
                    scrollToTopPending = false
                    binding!!.detailView.scrollToPosition(0)
                }
            }
            cardsAdapter = adapter
            binding!!.detailView.adapter =
                cardsAdapter?.withLoadStateHeaderAndFooter(PagingLoadStateAdapter(), PagingLoadStateAdapter())
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                vm.boxesFlow.collectLatest { cardsAdapter?.submitData(it) }
            }
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                srfRefreshHelper.refreshEvents.collectLatest {
                    cardsAdapter?.refresh()
                    scrollToTopPending = true
                }
            }
        }

        // Passing null to `chooseBox` starts the hand-over action without a preselected box.
        binding!!.actionView.setOnClickListener { vm.chooseBox(null) }

        // The gesture itself turns the spinner on; the load-state listener turns it off when the
        // refresh stops loading.
        binding!!.container.setOnRefreshListener {
            if (configuration.configuration.useNewSendAndReceiveEndpoints) {
                pit2CardsAdapter?.refresh()
            } else {
                cardsAdapter?.refresh()
            }
            scrollToTopPending = true
        }
    }

    /**
     * Shows a one-button popup for items that have a damaged, accepted instrument and a two-button
     * popup for all others. Each button opens the matching report through the view model and
     * closes the dialog.
     */
    private fun openItemPopup(
        anchor: View,
        item: Box
    ) {
        // Items already reported as damaged can only be reported as lost
        val hasDamaged = item.paymentInstruments.any { instrument ->
            CustodianshipChecks.isDamagedAndAccepted(instrument)
        }

        // If any one instrument in the box matches, the damaged option is left out.
        if (hasDamaged) {
            PopupHelper.showPopup(
                requireContext(),
                anchor,
                getString(R.string.report_as_lost),
                { dialog ->
                    vm.openReport(item, ReportType.LOST)
                    dialog.dismiss()
                }
            )
        } else {
            PopupHelper.showTwoButtonPopup(
                requireContext(),
                anchor,
                getString(R.string.report_as_lost),
                getString(R.string.report_as_damaged),
                { dialog ->
                    vm.openReport(item, ReportType.LOST)
                    dialog.dismiss()
                },
                { dialog ->
                    vm.openReport(item, ReportType.DAMAGED)
                    dialog.dismiss()
                },
                null,
                null
            )
        }
    }
}
