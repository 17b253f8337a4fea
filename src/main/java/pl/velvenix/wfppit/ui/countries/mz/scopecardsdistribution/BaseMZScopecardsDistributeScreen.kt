/*
 * Provides the shared base for the scopecards distribution fragments. On create it sends the
 * system back press to onBackPressed, whose default navigates up. On view creation it builds the
 * MZScopecardsDistributeViewModel from the injected factory. Because that view model is kept in
 * the store of the distribution flow's navigation graph entry, each subclass fragment shown inside
 * that graph gets the same instance and shares its state. Subclasses must call super.onViewCreated
 * before reading viewModel, since it is lateinit and only assigned there.
 */
package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.annotation.CallSuper
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.createViewModel
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.session.UserSessionReader
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper

abstract class BaseMZScopecardsDistributeScreen: BaseFragment() {

    @Inject
    lateinit var session: UserSessionReader

    @Inject
    lateinit var configuration: CountrySessionConfig

    /** The session the confirmation screen reads the user from; its injector sets it. */
    lateinit var sessionReader: UserSessionReader

    @Inject
    lateinit var documentHelper: DocumentHelper

    @Inject
    lateinit var distributeSharedScannerVmFactory: ViewModelFactory<MZScopecardsDistributeViewModel>

    lateinit var viewModel: MZScopecardsDistributeViewModel

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing this fragment as the lifecycle owner keeps the callback active only while the
        // fragment is at least started, and removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) { onBackPressed() }
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = distributeSharedScannerVmFactory
        val navController = findNavController()
        val fragmentView = this.view
        // The view model lives in the store of the distribution flow's navigation graph.
        val backStackEntry by lazy { findNavController().getBackStackEntry(R.id.mz_scopecards_distribution_flow_navigation) }
        // getBackStackEntry throws IllegalArgumentException if the flow graph is not on the back
        // stack when the producer runs below.
        val storeProducer = { backStackEntry.viewModelStore }
        viewModel = createViewModel(
            ViewModelProvider(storeProducer(), factory),
            MZScopecardsDistributeViewModel::class.java,
            navController,
            fragmentView
        )
    }

    open fun onBackPressed() {
        viewModel.navigator.navigateUp()
    }
}
