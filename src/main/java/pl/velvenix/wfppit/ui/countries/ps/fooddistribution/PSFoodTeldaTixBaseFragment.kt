/*
 * Base for the food distribution screens. After the view is created, it builds a ViewModelProvider
 * over the ViewModelStore of the flow graph's back stack entry. Providers over the same store
 * return the same PSFoodTeldaTixViewModel instance, so screens in that graph share its state.
 * Listeners read disbursementTeldaTixVM from the screen, so they may run only after onViewCreated
 * has finished.
 */
package pl.velvenix.wfppit.ui.countries.ps.fooddistribution

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import app.injection.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.createViewModel
import pl.velvenix.wfppit.session.CountrySessionConfig

abstract class PSFoodTeldaTixBaseFragment : BaseFragment() {

    @Inject
    lateinit var vmFactory: ViewModelFactory<PSFoodTeldaTixViewModel>

    @Inject
    lateinit var configuration: CountrySessionConfig

    /**
     * Set in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var disbursementTeldaTixVM: PSFoodTeldaTixViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = vmFactory
        val navController: NavController = findNavController()
        val fragmentView = this.view
        // The view model is scoped to the food distribution flow navigation graph.
        val backStackEntry by lazy { findNavController().getBackStackEntry(R.id.ps_food_distribution_flow_navigation) }
        val storeProducer = { backStackEntry.viewModelStore }
        disbursementTeldaTixVM = createViewModel(
            ViewModelProvider(storeProducer(), factory),
            PSFoodTeldaTixViewModel::class.java,
            navController,
            fragmentView,
        )
    }

    /** Opens a sub-flow of the food flow by its action id. */
    fun navigateToSubflow(actionId: Int) = disbursementTeldaTixVM.navigateToSubflow(actionId)
}
