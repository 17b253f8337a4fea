/*
 * Base fragment for the personal-ID verification screens, providing an injected view-model factory
 * and, once the view is created, the view model scoped to the card distribution navigation graph.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.personalid

import android.os.Bundle
import android.view.View
import injection.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseFragment

abstract class NEPersonalIdVerifyBaseScreen : BaseFragment() {

    @Inject
    lateinit var vmFactory: ViewModelFactory<NEPersonalIdZenraVikViewModel>

    /**
     * Assigned only in onViewCreated, so subclasses must call super.onViewCreated before they
     * touch it.
     */
    lateinit var viewModel: NEPersonalIdZenraVikViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is shared across the card distribution navigation graph
        viewModel = getForNavGraph(R.id.ne_cards_distribution_flow_navigation, vmFactory)
    }
}
