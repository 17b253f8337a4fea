package pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isVisible
import basket.BasketItem
import pl.velvenix.wfppit.cbt.databinding.EtFoodDistributionScreenBinding as FoodDistributionBinding
import pl.velvenix.wfppit.cbt.R

/**
 * Shows the final-check summary for a scanned card: the basket and household size of the current
 * transaction, plus who collects it. With no transaction, only the scan area and distribution site
 * name show. When a transaction exists but no collector is chosen, the observer asks the flow view
 * model to choose a beneficiary. Back either clears the transaction or closes the activity.
 */
class ETFoodFinalCheckScreen : ETFoodFinalCheckBaseScreen() {

    private var binding: FoodDistributionBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this fragment's lifecycle. While a transaction is loaded, back
        // only resets the flow state, so the card can be scanned again.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (getFlowViewModel().getState().transaction != null) {
                getFlowViewModel().resetState()
            } else {
                requireActivity().finish()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FoodDistributionBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.toolbarTitle.text = getString(R.string.final_check)
        binding!!.distributeBtn.setText(getString(R.string.finish))
        observe(getFlowViewModel().liveData) {
            binding!!.progressBar.isVisible = it.isLoading
            val collector = it.selectedCollector
            val transaction = it.transaction
            if (transaction != null) {
                binding!!.cardScannedLayout.isVisible = true
                binding!!.scanCardLayout.isEnabled = false
                binding!!.cancelBtn.isVisible = true
                binding!!.distributeBtn.isVisible = true
                // Finish is visible for any transaction but is only enabled once a collector is
                // selected.
                binding!!.distributeBtn.isEnabled = collector != null
                binding!!.cardMatched.isVisible = true
                binding!!.basketView.isVisible = true
                // A missing household size shows as 0, and missing allowances show as an empty
                // basket. Each allowance is wrapped with true as its second argument.
                binding!!.basketView.setHouseholdSize(transaction.householdSize ?: 0)
                binding!!.basketView.setBasketItems(
                    transaction.allowances?.map { BasketItem(it, true) } ?: emptyList()
                )
            } else {
                binding!!.cardScannedLayout.isVisible = false
                binding!!.scanCardLayout.isEnabled = true
                binding!!.cancelBtn.isVisible = false
                binding!!.cardMatched.isVisible = false
                binding!!.distributeBtn.isVisible = false
                binding!!.basketView.isVisible = false
            }
            // The collector's name replaces the site name once a collector is chosen. Tapping this
            // field has its own listener.
            binding!!.distributionPointName.text =
                if (collector != null) collector.name else it.currentDistributionSiteName
            // This check runs on every state update, so chooseBeneficiary is called again on each
            // update until a collector is set or the transaction is cleared.
            if (transaction != null && collector == null) {
                getFlowViewModel().chooseBeneficiary()
            }
        }
        binding!!.scanCardLayout.setOnClickListener(FinalCheckScreenClickListener(this, 0))
        binding!!.cancelBtn.setOnClickListener(FinalCheckActionClickListener(this, 0))
        binding!!.distributeBtn.setOnClickListener(FinalCheckScreenClickListener(this, 1))
        binding!!.distributionPointName.setOnClickListener(FinalCheckActionClickListener(this, 1))
    }

}
