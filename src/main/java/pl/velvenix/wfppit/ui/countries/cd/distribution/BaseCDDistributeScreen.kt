/*
 * Base fragment for every screen of the CD distribution flow, supplying injected session,
 * configuration, document helper and view model factory. Back presses are routed to
 * handleBackPressed. In onViewCreated, each screen obtains CDDistributeViewModel from the flow
 * graph's back stack entry, so all screens in the flow share one instance and its state.
 * Subclasses must call super.onViewCreated before touching viewModel.
 */
package pl.velvenix.wfppit.ui.countries.cd.distribution

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection.ViewModelFactory
import java.lang.ref.WeakReference
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.createViewModel
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper

abstract class BaseCDDistributeScreen : BaseFragment() {

  @Inject lateinit var session: UserSessionReader
  @Inject
  lateinit var configuration: CountrySessionConfig
  @Inject
  lateinit var documentHelper: DocumentHelper

  @Inject
  lateinit var distributeSharedScannerVmFactory: ViewModelFactory<CDDistributeViewModel>

  /**
   * Assigned only in onViewCreated, so reading it earlier, for example on a back press before the
   * view exists, throws UninitializedPropertyAccessException.
   */
  lateinit var viewModel: CDDistributeViewModel

  /**
   * Final, so subclasses cannot skip registering the back callback; they override
   * handleBackPressed instead.
   */
  final override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Passing this ties the callback to the fragment's lifecycle, so it only intercepts back
    // presses while this screen is started.
    requireActivity().onBackPressedDispatcher.addCallback(this) {
      handleBackPressed()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val factory = distributeSharedScannerVmFactory
    val navController = findNavController()
    val fragmentView = this.view
    // The view model is scoped to the distribution flow's navigation graph.
    val backStackEntry by lazy { findNavController().getBackStackEntry(R.id.cd_distribute_flow_navigation) }
    // If the flow graph is not on the back stack, getBackStackEntry throws
    // IllegalArgumentException here.
    val storeProducer = { backStackEntry.viewModelStore }
    viewModel = createViewModel(
      ViewModelProvider(storeProducer(), factory),
      CDDistributeViewModel::class.java,
      navController, fragmentView
    )
    // The view model vibrates through this screen's view.
    viewModel.viewEvents.view = WeakReference(view)
  }

  /**
   * The default goes up one destination; subclasses may override to confirm or clean up first.
   */
  open fun handleBackPressed() { viewModel.navigator.navigateUp() }
}
