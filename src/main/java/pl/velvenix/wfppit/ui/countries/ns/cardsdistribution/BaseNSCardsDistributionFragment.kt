package pl.velvenix.wfppit.ui.countries.ns.cardsdistribution

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection.ViewModelFactory
import flowstate.BaseDistributionFlowState
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.createViewModel
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper

/**
 * Base of the NW Syria cards screens: what their injectors set, and the one view model of the
 * flow, kept by the flow's navigation graph so every screen sees the same state.
 */
abstract class BaseNSCardsDistributionFragment : BaseFragment() {
    @Inject
    lateinit var session: UserSessionReader

    @Inject
    lateinit var configuration: CountrySessionConfig

    @Inject
    lateinit var documentHelper: DocumentHelper

    /** The injectors set the factory under one of these two names. */
    lateinit var viewModelFactory: ViewModelFactory<NSCardsTeldaTixViewModel>
    lateinit var vmFactory: ViewModelFactory<NSCardsTeldaTixViewModel>

    val sessionReader: UserSessionReader get() = session

    lateinit var viewModel: NSCardsTeldaTixViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = if (::viewModelFactory.isInitialized) viewModelFactory else vmFactory
        val navController = findNavController()
        val store = navController.getBackStackEntry(R.id.ns_distribute_flow_navigation).viewModelStore
        viewModel = createViewModel(
            ViewModelProvider(store, factory),
            NSCardsTeldaTixViewModel::class.java,
            navController,
            this.view
        )
    }

    /** Runs [callback] with the flow's state each time it changes; [current] is the state the caller read. */
    fun observe(current: BaseDistributionFlowState, callback: (BaseDistributionFlowState) -> Unit) =
        observe(viewModel.stateData, callback)
}
