/*
 * Shows a read-only food distribution screen. The view lives in a binding held only between
 * onCreateView and onDestroyView, and onViewCreated fills it from the view model's flow data: the
 * distribution point name, and a basket built from the transaction's allowances. The view model's
 * loading flag drives the progress bar, and the distribute button hands control to the view model.
 */
package pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import basket.BasketItem
import pl.velvenix.wfppit.cbt.databinding.EtFoodDistributionEditScreenBinding
import pl.velvenix.wfppit.ui.common.customviews.basketview.BasketViewListener

class ETFoodDistributionEditScreen : ETFoodDistributionBaseScreen() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    private var _binding: EtFoodDistributionEditScreenBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!
    /** The form's binding while its view stands, for the basket listener. */
    internal val editBinding get() = _binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return EtFoodDistributionEditScreenBinding.inflate(
            inflater,
            container,
            false
        ).also { _binding = it }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here stops the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val flowData = viewModel.data()

        // The selected collector's name is used first; the site name is used when there is no
        // selected collector or its name is null.
        binding.distributionPointName.setText(
            flowData.selectedCollector?.name ?: flowData.currentDistributionSiteName
        )

        with(binding.basketView) {
            val transaction = viewModel.data().transaction
            this.householdSize = transaction?.householdSize ?: 0
            // Each allowance becomes one basket row.
            this.basketItems = transaction!!.allowances.map { BasketItem(it, true) }
        }

        observe(viewModel.uiModelLiveData) { uiModel ->
            binding.progressBar.visibility = if (uiModel.isLoading) View.VISIBLE else View.GONE
        }
        binding.cancelBtn.setOnClickListener { requireActivity().onBackPressed() }
        // Because isClosed returns true and canEditValue returns false for every index, the basket
        // is display-only and its change callbacks do nothing.
        binding.basketView.setBasketViewListener(object : BasketViewListener {
            override fun onItemCountChanged(index: Int, newMax: Int) {}

            override fun onItemTransfer(
                fromTransferIndex: Int,
                valueToTransfer: Int?,
                toTransferIndex: Int
            ) {}
            override fun isClosed(): Boolean = true
            override fun valueLabelInitPattern(fromTransferIndex: Int): String = "0"
            override fun canEditValue(index: Int): Boolean = false
            override fun labelResourceId(itemIndex: Int): Int? = null
        })

        binding.distributeBtn.setOnClickListener { viewModel.distribute() }
    }
}
