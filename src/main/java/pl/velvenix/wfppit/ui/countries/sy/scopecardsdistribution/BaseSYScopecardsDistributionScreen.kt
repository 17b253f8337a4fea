/*
 * Base fragment for the scopecards distribution screens. It receives the injected session,
 * configuration, document helper and view model factory. In onViewCreated it builds the view model
 * through a provider backed by the view model store of the flow's navigation graph back stack
 * entry, so screens in that graph that extend this class get the same view model instance.
 */
package pl.velvenix.wfppit.ui.countries.sy.scopecardsdistribution

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.createViewModel
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
import app.injection.ViewModelFactory

abstract class BaseSYScopecardsDistributionScreen : BaseFragment() {
    @Inject
    lateinit var session: UserSessionReader

    @Inject
    lateinit var configuration: CountrySessionConfig

    /** The session the confirmation screen reads the user from; its injector sets it. */
    lateinit var sessionReader: UserSessionReader

    @Inject
    lateinit var documentHelper: DocumentHelper

    @Inject
    lateinit var vmFactory: ViewModelFactory<SYScopecardsTeldaTixViewModel>

    /**
     * Set only in onViewCreated, so subclasses must call super.onViewCreated before reading it;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SYScopecardsTeldaTixViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModelFactory = vmFactory
        val controller: NavController = findNavController()
        val fragmentView = this.view
        // The view model is scoped to the back stack entry of the flow's navigation graph.
        val backStackEntry = lazy {
            findNavController().getBackStackEntry(R.id.sy_distribute_scopecards_flow_navigation)
        }
        // The producer is called right away, so the lazy entry is resolved during onViewCreated;
        // getBackStackEntry throws IllegalArgumentException if the flow graph is not on the back
        // stack.
        val storeProducer = { backStackEntry.value.viewModelStore }
        viewModel = createViewModel(
            ViewModelProvider(storeProducer(), viewModelFactory),
            SYScopecardsTeldaTixViewModel::class.java,
            controller,
            fragmentView
        )
    }
}
