/*
 * Base for the JO verification screens that injects a view model factory and, once the view
 * exists, resolves the flow's view model from it.
 */
package pl.velvenix.wfppit.ui.countries.jo.verification

import android.os.Bundle
import android.view.View
import app.injection.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseFragment

abstract class JOVerificationFragment : BaseFragment() {

    @Inject
    lateinit var vmFactory: ViewModelFactory<JOVerificationSharedFlowViewModel>

    /**
     * Assigned in onViewCreated; because it is lateinit, reading it before then throws.
     */
    lateinit var viewModel: JOVerificationSharedFlowViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is shared by all screens of the JO verification navigation graph
        viewModel = getForNavGraph<JOVerificationSharedFlowViewModel>(
            R.id.jo_verification_flow_navigation,
            vmFactory
        )
    }

}
