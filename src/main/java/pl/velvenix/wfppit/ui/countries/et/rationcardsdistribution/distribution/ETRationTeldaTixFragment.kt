package pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution

import android.os.Bundle
import android.view.View
import app.injection.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseFragment

/**
 * Base for the ration distribution flow screens. rationTeldaTixVM is set only in
 * onViewCreated, so using it before super.onViewCreated throws
 * UninitializedPropertyAccessException.
 */
abstract class ETRationTeldaTixFragment : BaseFragment() {

    @Inject
    lateinit var vmFactory: ViewModelFactory<ETRationTeldaTixViewModel>
    lateinit var rationTeldaTixVM: ETRationTeldaTixViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // view model scoped to the ration distribution flow navigation graph
        rationTeldaTixVM = getForNavGraph(R.id.et_ration_distribution_flow_navigation, vmFactory)
    }

    /** The flow's view model under the name the confirmation screen reads. */
    val flowViewModel: ETRationTeldaTixViewModel get() = rationTeldaTixVM

    val viewModel: ETRationTeldaTixViewModel get() = rationTeldaTixVM
}
