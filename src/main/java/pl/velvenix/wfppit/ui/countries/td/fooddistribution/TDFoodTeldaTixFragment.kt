/*
 * Gives each subclass a view model shared by the food distribution flow navigation graph, created
 * in onViewCreated from that graph's back stack entry store and the injected factory.
 */
package pl.velvenix.wfppit.ui.countries.td.fooddistribution

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.ViewModelProvider
import app.injection.ViewModelFactory
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.createViewModel

abstract class TDFoodTeldaTixFragment : BaseFragment() {
    /**
     * Must be assigned before onViewCreated runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vmFactory: ViewModelFactory<TDFoodTeldaTixViewModel>
    lateinit var flowViewModel: TDFoodTeldaTixViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val navController = findNavController()

        // getBackStackEntry throws IllegalArgumentException if the flow graph is not on the back
        // stack.
        val backStackEntry by lazy {
            navController.getBackStackEntry(R.id.td_food_distribution_flow_navigation)
        }
        // The view model is scoped to the flow's navigation graph
        val storeProducer = { backStackEntry.viewModelStore }
        flowViewModel = createViewModel(
            ViewModelProvider(storeProducer(), vmFactory),
            TDFoodTeldaTixViewModel::class.java,
            navController, this.view,
        )
    }
}
