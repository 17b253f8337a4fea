/*
 * Shows a paged list of handed-over boxes, using a view model shared through the parent fragment.
 * On view creation a country config flag picks one of two setups: the newer-endpoint path pages
 * `tabBoxes` and hides the search field, while the older path pages `searchBoxes` and wires a
 * search watcher. In both setups a load-state listener drives the progress bar, the
 * pull-to-refresh spinner, the empty message and a deferred scroll to the top. Refresh events from
 * `SRFRefreshHelper` reload the adapter and set that scroll flag. `onDestroyView` drops the
 * binding and adapter references.
 */
package pl.velvenix.wfppit.ui.sendreceiveflow.handedover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import ui.adapters.LoadStateAdapter as PagingLoadStateAdapter
import databinding.SrfHandedOverScreenBinding
import app.injection.ViewModelFactory
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.createViewModel
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.ui.sendreceiveflow.SRFRefreshHelper

class SRFHandedOverScreen : BaseFragment() {

    @Inject lateinit var vmFactory: ViewModelFactory<SRFHandedOverSharedViewModel>
    @Inject lateinit var srfRefreshHelper: SRFRefreshHelper
    @Inject lateinit var configuration: CountrySessionConfig

    lateinit var vm: SRFHandedOverSharedViewModel

    // Set by a refresh event; the list scrolls back to the top once the reload finishes.
    private var scrollToTopPending = false

    /**
     * Non-null only between `onCreateView` and `onDestroyView`; every `binding!!` below depends on
     * running inside that window.
     */
    private var binding: SrfHandedOverScreenBinding? = null
    private var boxesAdapter: SRFHandedOverBoxesAdapter? = null
    private var pit2Adapter: Pit2SRFHandedOverAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SrfHandedOverScreenBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment instance can outlive its view, so the adapters built for that view are
        // released along with the binding.
        boxesAdapter = null
        pit2Adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The provider is scoped to the parent fragment, so fragments under the same parent get
        // the same view model instance; `requireParentFragment()` throws if this fragment has no
        // parent.
        this.vm = createViewModel(
            ViewModelProvider(requireParentFragment(), vmFactory),
            SRFHandedOverSharedViewModel::class.java,
            findNavController(),
            this.view
        )

        // Only one branch runs per view, so exactly one of `pit2Adapter` or `boxesAdapter` is set.
        if (configuration.configuration.useNewSendAndReceiveEndpoints) {
            val pit2SRFHandedOverAdapter = Pit2SRFHandedOverAdapter(vm)
            // The progress bar shows only for loads not started by a swipe. This listener can turn
            // the spinner off but never on. Example: a swipe sets `isRefreshing` to true, so
            // during Loading the bar stays hidden; on NotLoading the spinner goes false.
            pit2SRFHandedOverAdapter.addLoadStateListener { loadState ->
                binding!!.progressBar.isVisible =
                    loadState.refresh is LoadState.Loading && !binding!!.swipeRefresh.isRefreshing
                binding!!.swipeRefresh.isRefreshing =
                    loadState.refresh is LoadState.Loading && binding!!.swipeRefresh.isRefreshing

                // The empty message is updated only when the source refresh has finished and
                // appending has reached the end. In other states it keeps its previous visibility,
                // so it does not flash while pages are still arriving.
                if (loadState.source.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached) {
                    binding!!.emptyListMessage.isVisible = pit2SRFHandedOverAdapter.itemCount < 1
                }

                // Scrolling waits for the reload to finish so that position 0 is in the new data,
                // and the flag is cleared so the scroll happens once per refresh event.
                if (loadState.refresh is LoadState.NotLoading) {
                    if (scrollToTopPending) {
                        binding!!.itemsRecyclerView.scrollToPosition(0)
                        scrollToTopPending = false
                    }
                }
            }

            pit2Adapter = pit2SRFHandedOverAdapter
            // The header and footer adapters show the prepend and append load states around the
            // list.
            binding!!.itemsRecyclerView.adapter =
                pit2Adapter?.withLoadStateHeaderAndFooter(PagingLoadStateAdapter(), PagingLoadStateAdapter())

            binding!!.swipeRefresh.setOnRefreshListener {
                pit2Adapter!!.refresh()
            }

            // Also writes the progress bar, so this observer and the load-state listener both set
            // that view and the last write wins.
            observe(vm.liveData) { uiModel ->
                binding!!.progressBar.isVisible = uiModel.isLoading
            }
            // Collection pauses while the view is not resumed. `collectLatest` cancels a pending
            // `submitData` when newer paging data arrives.
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                vm.tabBoxes.collectLatest { pagingData ->
                    pit2Adapter?.submitData(pagingData)
                }
            }
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                srfRefreshHelper.refreshEvents.collectLatest {
                    pit2Adapter?.refresh()
                    scrollToTopPending = true
                }
            }
            binding!!.searchEditText.isVisible = false
        } else {
            // The older path wires the search box; its visibility then follows
            // `isSearchBarVisible` from the UI model.
            binding!!.searchEditText.addTextChangedListener(SearchBoxTextWatcher(this))

            // The listener below uses this captured binding instance rather than reading the field
            // on each call.
            val boxesBinding = binding!!
            val handedOverBoxesAdapter = SRFHandedOverBoxesAdapter(vm)
            handedOverBoxesAdapter.addLoadStateListener { loadState ->
                boxesBinding.progressBar.isVisible =
                    loadState.refresh is LoadState.Loading && !boxesBinding.swipeRefresh.isRefreshing
                boxesBinding.swipeRefresh.isRefreshing =
                    loadState.refresh is LoadState.Loading && boxesBinding.swipeRefresh.isRefreshing

                if (loadState.source.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached) {
                    boxesBinding.emptyListMessage.isVisible = handedOverBoxesAdapter.itemCount < 1
                }

                if (loadState.refresh is LoadState.NotLoading) {
                    if (scrollToTopPending) {
                        boxesBinding.itemsRecyclerView.scrollToPosition(0)
                        scrollToTopPending = false
                    }
                }
            }

            boxesAdapter = handedOverBoxesAdapter
            boxesBinding.itemsRecyclerView.adapter =
                boxesAdapter!!.withLoadStateHeaderAndFooter(PagingLoadStateAdapter(), PagingLoadStateAdapter())

            boxesBinding.swipeRefresh.setOnRefreshListener {
                boxesAdapter!!.refresh()
            }

            observe(vm.liveData) { uiModel ->
                binding!!.progressBar.isVisible = uiModel.isLoading
                binding!!.searchEditText.isVisible = uiModel.isSearchBarVisible
            }
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                vm.searchBoxes.collectLatest { pagingData ->
                    boxesAdapter?.submitData(pagingData)
                }
            }
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                srfRefreshHelper.refreshEvents.collectLatest {
                    boxesAdapter?.refresh()
                    scrollToTopPending = true
                }
            }
        }
    }

    companion object {
        const val ZERO = 0
    }
}
