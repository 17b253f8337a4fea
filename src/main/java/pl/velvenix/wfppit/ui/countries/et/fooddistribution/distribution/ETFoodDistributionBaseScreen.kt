package pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution

import android.os.Bundle
import android.view.View
import app.injection.ViewModelFactory
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseFragment

abstract class ETFoodDistributionBaseScreen : BaseFragment() {

	/**
	 * Must be assigned before onViewCreated, which passes it to getForNavGraph; an unset lateinit
	 * property throws.
	 */
	lateinit var vmFactory: ViewModelFactory<ETFoodTeldaTixViewModel>
	lateinit var disbursementTeldaTixVM: ETFoodTeldaTixViewModel


	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// The view model is shared by all screens of the food distribution navigation graph
		disbursementTeldaTixVM = getForNavGraph(
			R.id.et_food_distribution_flow_navigation,
			vmFactory
		)
	}

	/**
	 * Calling this before onViewCreated throws, since the property is still unset.
	 */
	fun getViewModel(): ETFoodTeldaTixViewModel {
		return disbursementTeldaTixVM
	}

	/** The flow's view model under the name the screens and their listeners read. */
	@get:JvmName("flowViewModel")
	val viewModel: ETFoodTeldaTixViewModel get() = disbursementTeldaTixVM
}
