/*
 * Main distribution screen of the flow: it shows the site or collector name and, once a card
 * transaction exists, the household's basket with cancel and distribute actions. All display is
 * driven by the shared view model's LiveData, and clicks go to listener objects that hold this
 * screen and an index. While a transaction has no collector, the observer asks the view model to
 * choose one, and distribute stays disabled until one is set.
 */
package pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isVisible
import basket.BasketItem
import pl.velvenix.wfppit.cbt.databinding.EtFoodDistributionScreenBinding as FoodDistributionBinding
import pl.velvenix.wfppit.cbt.R

class ETFoodDistributionScreen : ETFoodDistributionBaseScreen() {

	private var _binding: FoodDistributionBinding? = null
	private val binding get() = _binding!!

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Registered with this fragment as lifecycle owner, so back presses are taken only while
		// it is started; with an open transaction, back cancels it instead of closing the
		// activity.
		requireActivity().onBackPressedDispatcher.addCallback(this) {
			if (getViewModel().state.transaction != null) {
				getViewModel().cancelTransaction()
			} else {
				requireActivity().finish()
			}
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		_binding = FoodDistributionBinding.inflate(inflater, container, false)

		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()

		_binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.toolbarTitle.text = getString(R.string.generic_distribution)
		binding.distributeBtn.text = getString(R.string.distribute)

		observe(getViewModel().liveData) { state ->
			binding.progressBar.isVisible = state.isLoading

			val collector = state.selectedCollector
			val transaction = state.transaction

			if (transaction != null) {
				binding.cardScannedLayout.isVisible = true
				binding.scanCardLayout.isEnabled = false
				binding.cancelBtn.isVisible = true
				binding.distributeBtn.isVisible = true
				binding.distributeBtn.isEnabled = collector != null
				binding.cardMatched.isVisible = true
				binding.basketView.isVisible = true
				// A missing household size is shown as 0.
				binding.basketView.setHouseholdSize(transaction.householdSize ?: 0)

				val allowances = transaction.allowances

				val basketView = binding.basketView
				val allowanceCount = allowances?.size
				// With a null allowance list, the column count stays as it was and the basket is
				// filled with an empty list.
				if (allowanceCount != null) {
					// No allowances count as one, more than three as three
					val columnCount = if (allowanceCount > 3) 3 else if (allowanceCount == 0) 1 else allowanceCount
					basketView.basketViewConfig = basketView.basketViewConfig.copy(columnCount = columnCount)
					basketView.refresh()
				}
				binding.basketView.setBasketItems(allowances?.map { BasketItem(it, true) } ?: emptyList())
			} else {
				binding.cardScannedLayout.isVisible = false
				binding.scanCardLayout.isEnabled = true
				binding.cancelBtn.isVisible = false
				binding.cardMatched.isVisible = false
				binding.distributeBtn.isVisible = false
				binding.basketView.isVisible = false
			}

			// The collector's name replaces the site name once a collector is chosen.
			binding.distributionPointName.text = if (collector != null) collector.name else state.currentDistributionSiteName

			if (transaction != null && collector == null) {
				// Runs on every state emission that still has a transaction without a collector.
				getViewModel().chooseCollector()
			}
		}

		binding.scanCardLayout.setOnClickListener(ETFoodDistributionScreenClickListener(this, 0))
		binding.cancelBtn.setOnClickListener(ETFoodDistributionScreenClickListener(this, 1))
		binding.distributeBtn.setOnClickListener(ETFoodDistributionScreenActionListener(this, 1))
		binding.distributionPointName.setOnClickListener(ETFoodDistributionScreenActionListener(this, 0))
		binding.editBtn.setOnClickListener(ETFoodDistributionScreenClickListener(this, 2))
	}
}
