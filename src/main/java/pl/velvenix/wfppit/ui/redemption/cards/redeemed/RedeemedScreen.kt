/*
 * Shows a paged list of redeemed items, building either a nested-payment-instrument list or a
 * payment-instrument list depending on the view model's piSubType. onViewCreated gets the view
 * model, creates the matching adapter with load-state header and footer, and collects the matching
 * paging flow into it. View-model live data drives the refresh spinner and daily counters.
 * Pull-to-refresh starts a sync, and onResume reloads today's counts. Each adapter's load-state
 * listener toggles the progress bar and the empty-list message.
 */
package pl.velvenix.wfppit.ui.redemption.cards.redeemed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import databinding.RedeemedScreenBinding
import app.injection.ViewModelFactory
import kotlinx.coroutines.flow.collectLatest
import ui.adapters.LoadStateAdapter as LoadStateFooterAdapter
import pl.velvenix.app.GlobalNavigationDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.NestedPaymentInstrument
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.LocaleHelper
import pl.velvenix.wfppit.main.createViewModel
import pl.velvenix.wfppit.ui.common.adapters.StandalonePagingCardAdapter
import pl.velvenix.wfppit.ui.common.adapters.StandalonePagingNestedPIAdapter
import pl.velvenix.wfppit.ui.common.customviews.DailyCountersType
import pl.velvenix.wfppit.ui.redemption.cards.RedemptionCardsScreenViewModel

class RedeemedScreen : BaseFragment() {

    /**
     * Must be assigned before onViewCreated runs, because it is read there; reading an unassigned
     * lateinit property throws.
     */
    lateinit var vmFactory: ViewModelFactory<RedemptionCardsScreenViewModel>
    lateinit var localeHelper: LocaleHelper
    /**
     * Non-null only between onCreateView and onDestroyView, which every binding!! in this class
     * relies on.
     */
    private var binding: RedeemedScreenBinding? = null
    lateinit var vm: RedemptionCardsScreenViewModel
    private var piAdapter: StandalonePagingCardAdapter? = null
    private var nestedPiAdapter: StandalonePagingNestedPIAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return RedeemedScreenBinding.inflate(inflater, container, false).apply {
            binding = this
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = vmFactory
        val navController = findNavController()
        val fragmentView = this.view
        // The view model is shared within the redemption cards navigation graph.
        val backStackEntry by lazy { findNavController().getBackStackEntry(R.id.redemption_cards_navigation) }
        vm = createViewModel(
            ViewModelProvider(backStackEntry.viewModelStore, factory),
            viewModelClazz = RedemptionCardsScreenViewModel::class.java,
            navController = navController,
            view = fragmentView
        )

        // For any other piSubType, neither adapter is created, the list gets no adapter, and the
        // collection below collects nothing.
        when {
            vm.value.piSubType == PaymentInstrumentSubType.HOT_MEAL_VOUCHER -> {
                nestedPiAdapter = StandalonePagingNestedPIAdapter(
                    { nestedPi: NestedPaymentInstrument ->
                        vm.navigator.navigate(
                            GlobalNavigationDirections.showPaymentInstrumentScreen(nestedPaymentInstrument = nestedPi)
                        )
                    },
                    localeHelper.language
                ).apply {
                    // The adapter passes itself so loadStateHandler can check its itemCount.
                    addLoadStateListener { loadState -> loadStateHandler(this, loadState) }
                }
                binding!!.itemsRecyclerView.apply {
                    // The wrapper is a ConcatAdapter that puts a load-state row before and after
                    // the items, reflecting prepend and append loading.
                    adapter = nestedPiAdapter?.withLoadStateHeaderAndFooter(
                        header = LoadStateFooterAdapter(),
                        footer = LoadStateFooterAdapter(),
                    )
                }
            }
            vm.value.piSubType == PaymentInstrumentSubType.RTE_VOUCHER -> {
                piAdapter = StandalonePagingCardAdapter(
                    { pi: PaymentInstrument ->
                        vm.navigator.navigate(GlobalNavigationDirections.showPaymentInstrumentScreen(pi))
                    },
                    localeHelper.language
                ).apply {
                    addLoadStateListener { loadState -> loadStateHandler(this, loadState) }
                }
                binding!!.itemsRecyclerView.apply {
                    adapter = piAdapter?.withLoadStateHeaderAndFooter(
                        LoadStateFooterAdapter(),
                        LoadStateFooterAdapter(),
                    )
                }
            }
        }

        observe(vm.liveData) {
            // loadStateHandler reads isRefreshing, so the progress bar stays hidden while this
            // spinner shows.
            binding!!.swipeRefresh.isRefreshing = it.isLoading
            binding!!.todaysDistributionsInfoView.setCounters(
                it.localDistributionsCount.toString(),
                it.remoteDistributionsCount.toString(),
                localeHelper.language,
                DailyCountersType.REDEMPTION
            )
        }

        // Runs in the view's lifecycle scope, so collection stops when the view is destroyed;
        // collectLatest drops an unfinished submitData when a newer PagingData arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            when {
                vm.value.piSubType == PaymentInstrumentSubType.HOT_MEAL_VOUCHER ->
                    vm.nestedPaymentInstruments.collectLatest { nestedPis ->
                        nestedPiAdapter?.submitData(nestedPis)
                    }
                vm.value.piSubType == PaymentInstrumentSubType.RTE_VOUCHER ->
                    vm.paymentInstruments.collectLatest { pis -> piAdapter?.submitData(pis) }
            }
        }

        // The sync updates liveData, whose isLoading turns the spinner on and off.
        binding!!.swipeRefresh.setOnRefreshListener { vm.performSync() }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from a payment instrument screen, so the
        // counters are recomputed.
        vm.updateTodayDistributionsCount()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding and adapters stops the fragment from holding views after they are
        // gone; loadStateHandler must not run after this.
        binding = null
        piAdapter = null
        nestedPiAdapter = null
    }

    private fun loadStateHandler(adapter: PagingDataAdapter<*, *>, loadState: CombinedLoadStates) {
        binding!!.progressBar.apply {
            // For example, a refresh that is Loading while the swipe spinner is off gives VISIBLE;
            // the same refresh during a swipe gives GONE, and any finished or failed refresh gives
            // GONE.
            visibility = when {
                loadState.refresh is LoadState.Loading -> {
                    when {
                        binding!!.swipeRefresh.isRefreshing -> View.GONE
                        else -> View.VISIBLE
                    }
                }
                else -> View.GONE
            }
        }
        // Show the empty message only once loading has finished and all pages were fetched.
        if (loadState.source.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached) {
            binding!!.emptyListMessage.apply {
                visibility = when {
                    // For example, an itemCount of 0 shows the message and 3 hides it; when the
                    // condition above is false, the message keeps its last visibility.
                    adapter.itemCount < 1 -> View.VISIBLE
                    else -> View.GONE
                }
            }
        }
    }
}
