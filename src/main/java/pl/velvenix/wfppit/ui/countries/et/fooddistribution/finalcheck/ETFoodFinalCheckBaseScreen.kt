/*
 * Supplies the final-check screens with one shared flow view model. Each subclass gets the
 * instance in onViewCreated from the view model store of the back stack entry for the final-check
 * nav graph, so every screen in that graph reads and writes the same state. Subclasses must call
 * super.onViewCreated before reading the view model.
 */
package pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck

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

abstract class ETFoodFinalCheckBaseScreen : BaseFragment() {

    @Inject
    lateinit var vmFactory: ViewModelFactory<ETFoodFinalCheckFlowViewModel>
    /**
     * Set only in onViewCreated, so reading it earlier through getFlowViewModel or flowViewModel
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var disbursementFinalCheckFlowVM: ETFoodFinalCheckFlowViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val factory = vmFactory
        val rootNavController: NavController = findNavController()
        val rootView = this.view
        // The flow view model is kept in the store of the flow's nav graph back stack entry
        val backStackEntry = lazy {
            // getBackStackEntry throws IllegalArgumentException if the flow graph is not on the
            // back stack, so these screens must be shown inside that graph.
            findNavController().getBackStackEntry(R.id.et_food_final_check_flow_navigation)
        }
        // Calling storeProducer below forces the lazy entry at once, so the lookup happens during
        // onViewCreated.
        val storeProducer = { backStackEntry.value.viewModelStore }
        disbursementFinalCheckFlowVM = createViewModel(
            ViewModelProvider(storeProducer(), factory),
            ETFoodFinalCheckFlowViewModel::class.java,
            rootNavController,
            rootView
        )
    }

    fun getFlowViewModel(): ETFoodFinalCheckFlowViewModel {
        return disbursementFinalCheckFlowVM
    }

    /** The flow's view model under the name the screens and their listeners read. */
    @get:JvmName("flowVM")
    val flowViewModel: ETFoodFinalCheckFlowViewModel get() = disbursementFinalCheckFlowVM
}
