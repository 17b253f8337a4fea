package pl.velvenix.wfppit.ui.countries.ps.lns

import android.os.Bundle
import android.view.View
import app.injection.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.session.CountrySessionConfig

/**
 * Base for the distribution flow screens, giving them the injected factory and the shared flow
 * view model.
 */
abstract class BasePSLNSDistributionScreen : BaseFragment() {

  @Inject
  lateinit var vmFactory: ViewModelFactory<PSLNSTeldaTixViewModel>

  @Inject
  lateinit var sessionManager: CountrySessionConfig

  lateinit var flowViewModel: PSLNSTeldaTixViewModel

  /**
   * flowViewModel is assigned only here, so subclasses must call super before using it.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The view model is shared by all screens of the distribution flow graph.
    flowViewModel = getForNavGraph(vmFactory, R.id.ps_lns_distribution_flow_navigation)
  }

  /** The flow's view model, under the name the screens call it by. */
  @JvmName("sharedFlowViewModel")
  fun getFlowViewModel() = flowViewModel

  /** The flow's view model under the name the listeners read. */
  val viewModel: PSLNSTeldaTixViewModel get() = flowViewModel
}
