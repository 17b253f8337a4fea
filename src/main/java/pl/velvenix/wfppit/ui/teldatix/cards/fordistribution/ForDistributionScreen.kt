/*
 * Shows a paged list of boxes waiting for distribution and the current distribution site. It also
 * lets the user add cards, change the site or pull to refresh. onCreateView inflates the layout
 * and builds the view binding by hand. onViewCreated takes a CardsScreenViewModel from the
 * distribution_cards_navigation back stack entry, connects a paging adapter to
 * vm.forDistributionBoxes and watches vm.liveData for loading state and the site name. binding and
 * adapter exist only between onCreateView and onDestroyView, so each binding!! assumes the view is
 * alive.
 */
package pl.velvenix.wfppit.ui.teldatix.cards.fordistribution

import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ui.adapters.LoadStateAdapter
import com.google.android.material.button.MaterialButton
import app.injection.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.cbt.databinding.ForDistributionScreenBinding
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.createViewModel
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.common.customviews.KeyValueInfoView
import pl.velvenix.wfppit.ui.teldatix.cards.CardsScreenDirections
import pl.velvenix.wfppit.ui.common.scannerutils.ScannerActionType
import pl.velvenix.wfppit.ui.teldatix.cards.CardsScreenData
import pl.velvenix.wfppit.ui.teldatix.cards.CardsScreenViewModel

/**
 * The injected lateinit fields must be set before onViewCreated reads vmFactory and configuration,
 * or reading them throws UninitializedPropertyAccessException.
 */
class ForDistributionScreen : BaseFragment() {

  @Inject
  internal lateinit var vmFactory: ViewModelFactory<CardsScreenViewModel>
  @Inject
  internal lateinit var sessionStore: UserSessionReader
  @Inject
  internal lateinit var configuration: CountrySessionConfig

  /**
   * This is null outside the view lifecycle, so the fragment holds no destroyed views after
   * onDestroyView.
   */
  private var binding: ForDistributionScreenBinding? = null
  lateinit var vm: CardsScreenViewModel
  private var adapter: ForDistributionAdapter? = null

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view = inflater.inflate(R.layout.for_distribution_screen, container, false)

    // Each required child is looked up by ID. If one is absent, the ID's resource name goes into a
    // NullPointerException. The surrounding return never finishes, because the throw inside let
    // always runs first.
    val id = R.id.addCardsBtn
    val addCardsBtn = ViewBindings.findChildViewById<View>(view, id) as MaterialButton?
    if (addCardsBtn == null) {
      return view.resources.getResourceName(id).let {
        throw NullPointerException("Missing required view with ID: $it")
      }
    }

    val id_changeSiteBtn = R.id.changeSiteBtn
    val changeSiteBtn = ViewBindings.findChildViewById<View>(view, id_changeSiteBtn) as MaterialButton?
    if (changeSiteBtn == null) {
      return view.resources.getResourceName(id_changeSiteBtn).let {
        throw NullPointerException("Missing required view with ID: $it")
      }
    }

    val id_distributionSiteNameView = R.id.distributionSiteNameView
    val distributionSiteNameView =
      ViewBindings.findChildViewById<View>(view, id_distributionSiteNameView) as KeyValueInfoView?
    if (distributionSiteNameView == null) {
      return view.resources.getResourceName(id_distributionSiteNameView).let {
        throw NullPointerException("Missing required view with ID: $it")
      }
    }

    val id_emptyListMessage = R.id.emptyListMessage
    val emptyListMessage = ViewBindings.findChildViewById<View>(view, id_emptyListMessage) as TextView?
    if (emptyListMessage == null) {
      return view.resources.getResourceName(id_emptyListMessage).let {
        throw NullPointerException("Missing required view with ID: $it")
      }
    }

    val id_itemsRecyclerView = R.id.itemsRecyclerView
    val itemsRecyclerView =
      ViewBindings.findChildViewById<View>(view, id_itemsRecyclerView) as RecyclerView?
    if (itemsRecyclerView == null) {
      return view.resources.getResourceName(id_itemsRecyclerView).let {
        throw NullPointerException("Missing required view with ID: $it")
      }
    }

    val id_progressBar = R.id.progressBar
    val progressBar = ViewBindings.findChildViewById<View>(view, id_progressBar) as ProgressBar?
    if (progressBar == null) {
      return view.resources.getResourceName(id_progressBar).let {
        throw NullPointerException("Missing required view with ID: $it")
      }
    }

    val id_swipeRefresh = R.id.swipeRefresh
    val swipeRefresh = ViewBindings.findChildViewById<View>(view, id_swipeRefresh) as SwipeRefreshLayout?
    if (swipeRefresh == null) {
      return view.resources.getResourceName(id_swipeRefresh).let {
        throw NullPointerException("Missing required view with ID: $it")
      }
    }

    // The root view is cast to ConstraintLayout, so a layout with another root type fails here
    // with ClassCastException.
    binding =
      ForDistributionScreenBinding(
        view as ConstraintLayout,
        addCardsBtn,
        changeSiteBtn,
        distributionSiteNameView,
        emptyListMessage,
        itemsRecyclerView,
        progressBar,
        swipeRefresh,
        3
      )
    return binding!!.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The adapter is cleared with the binding because its load-state listener reads binding!!.
    binding = null
    adapter = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val factory = vmFactory
    val navController = findNavController()
    // The view model is scoped to the cards distribution navigation graph
    val backStackEntry = lazy {
      findNavController().getBackStackEntry(R.id.distribution_cards_navigation)
    }
    val storeProducer = { backStackEntry.value.viewModelStore }
    // Taking the store from the graph's back stack entry lets screens in that graph share one view
    // model, and that view model outlives this fragment's view.
    vm = createViewModel(
      ViewModelProvider(storeProducer(), factory),
      CardsScreenViewModel::class.java,
      navController,
      this.view,
    )

    adapter = ForDistributionAdapter(vm).apply {
      // The progress bar shows only for a refresh that the swipe did not start. For example,
      // during a pull-to-refresh isRefreshing is true, so the bar stays GONE and only the swipe
      // spinner shows.
      addLoadStateListener { loadState ->
        binding!!.progressBar.visibility =
          if (loadState.refresh is LoadState.Loading && !binding!!.swipeRefresh.isRefreshing)
            View.VISIBLE else View.GONE
        // The empty message is decided only after the source refresh finishes and appending has
        // reached the end. At that point itemCount 0 gives VISIBLE and itemCount 3 gives GONE.
        if (
          loadState.source.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached
        ) {
          // itemCount here is ForDistributionAdapter's own count, not that of the wrapped adapter,
          // so header and footer rows do not hide the message.
          binding!!.emptyListMessage.visibility = if (itemCount >= 1) View.GONE else View.VISIBLE
        }
      }
    }
    // The RecyclerView gets the wrapped adapter, with load-state header and footer. submitData
    // still goes to the inner adapter.
    binding!!.itemsRecyclerView.adapter =
      adapter?.withLoadStateHeaderAndFooter(LoadStateAdapter(), LoadStateAdapter())
    binding!!.addCardsBtn.apply {
      // Button label depends on the configured payment instrument type
      setText(
        when (configuration.paymentInstrumentType.ordinal) {
          2 -> R.string.add_vouchers
          3 -> R.string.add_tokens
          else -> R.string.add
        }
      )
    }
    observe(vm.liveData) { data: CardsScreenData ->
      binding!!.swipeRefresh.isRefreshing = data.isLoading
      // A null site name leaves the view as it was, so a name shown earlier stays on screen.
      data.currentDistributionSiteName?.run {
        binding!!.distributionSiteNameView.setLabelAndValue(R.string.distribution_site_label, this)
        binding!!.distributionSiteNameView.visibility = View.VISIBLE
      }
    }

    // Collection waits while the view lifecycle is below STARTED, and each new PagingData from
    // vm.forDistributionBoxes is handed to the adapter.
    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
      NetworkUtils.collectLatest(
        vm.forDistributionBoxes
      ) { data -> adapter?.submitData(data) }
    }

    // Both buttons open the same scanner screen, and only the ScannerActionType passed to it
    // differs.
    binding!!.addCardsBtn.setOnClickListener { findNavController().navigate(CardsScreenDirections.showAddReturnScannerScreen(ScannerActionType.ADD_CARDS)) }
    binding!!.changeSiteBtn.setOnClickListener { findNavController().navigate(CardsScreenDirections.showAddReturnScannerScreen(ScannerActionType.FIRST_WAVE_ADD_RETURN_CD_SITE_CHANGE)) }
    // The refresh spinner then follows data.isLoading from the liveData observer above.
    binding!!.swipeRefresh.setOnRefreshListener { vm.performSync() }
  }

  companion object {
    const val DEFAULT_POSITION: Int = 0
  }
}
