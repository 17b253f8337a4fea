/*
 * Base for the screens of the verification flow, so that each subclass gets the same
 * CGVerificationSharedFlowViewModel built with the injected factory and kept while the flow
 * graph's entry stays on the back stack. Because onViewCreated assigns viewModel, subclasses must
 * call super before reading it, and the lateinit field throws if read earlier.
 */
package pl.velvenix.wfppit.ui.countries.cg.verification

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.injection.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.createViewModel

abstract class CGVerificationFlowScreen : BaseFragment() {
    /**
     * Must be injected before onViewCreated runs, since the view model is built from it there.
     */
    @Inject lateinit var vmFactory: ViewModelFactory<CGVerificationSharedFlowViewModel>

    lateinit var viewModel: CGVerificationSharedFlowViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is shared across the whole verification nav graph
        viewModel = createViewModel(
            provider = ViewModelProvider(
                findNavController().getBackStackEntry(R.id.cg_verification_flow_navigation).viewModelStore, vmFactory
            ),
            viewModelClazz = CGVerificationSharedFlowViewModel::class.java,
            navController = findNavController(),
            view = this.view
        )
    }
}
