/*
 * Shows the basket of a food distribution before it is confirmed, and lets the user confirm or
 * cancel it. onCreateView wraps the views this screen needs in a BasketScreenBinding.
 * onViewCreated then fills that binding from every state that flowViewModel.liveData emits.
 * Distribute calls flowViewModel.confirmDistribution, Cancel navigates to the distribution details
 * screen, and system back clears the distribution details.
 */
package pl.velvenix.wfppit.ui.countries.td.fooddistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.findNavController
import basket.BasketItem
import app.ui.binding.BasketScreenBinding
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.common.customviews.basketview.BasketView

@AndroidEntryPoint
class TDFoodDistributionBasketScreen:TDFoodTeldaTixFragment(){
    /**
     * This is null outside the view lifecycle, so the !! reads below throw if they run before
     * onCreateView or after onDestroyView.
     */
    private var binding: BasketScreenBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is registered with this fragment as lifecycle owner, so it is active only
        // while the fragment is started. While active, it takes the back press in place of the
        // default handling.
        requireActivity().onBackPressedDispatcher.addCallback(this){
            flowViewModel.clearDistributionDetails()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val screenView = inflater.inflate(
                R.layout.td_food_distribution_basket_screen, container, false
        )
        // Reports the first required view that the layout lacks
        fun missingView(id: Int): Nothing =
                throw NullPointerException("Missing required view with ID: " + screenView.resources.getResourceName(id))
        val basketView = screenView.findViewById<BasketView>(R.id.basketView) ?: missingView(R.id.basketView)
        // This view is looked up only so that a layout lacking it fails at once; the view itself
        // is not kept.
        screenView.findViewById<ImageView>(R.id.beneficiaryIcon) ?: missingView(R.id.beneficiaryIcon)
        val cancelBtn = screenView.findViewById<MaterialButton>(R.id.cancelBtn) ?: missingView(R.id.cancelBtn)
        val distributeBtn = screenView.findViewById<MaterialButton>(R.id.distributeBtn) ?: missingView(R.id.distributeBtn)
        screenView.findViewById<ConstraintLayout>(R.id.distributionPointLayout) ?: missingView(R.id.distributionPointLayout)
        val distributionPointName = screenView.findViewById<TextView>(R.id.distributionPointName)
                ?: missingView(R.id.distributionPointName)
        val documentType = screenView.findViewById<TextView>(R.id.documentType) ?: missingView(R.id.documentType)
        val progressBar = screenView.findViewById<ProgressBar>(R.id.progressBar) ?: missingView(R.id.progressBar)
        val scrollView = screenView.findViewById<NestedScrollView>(R.id.scrollView) ?: missingView(R.id.scrollView)
        val toolbar = screenView.findViewById<Toolbar>(R.id.toolbar) ?: missingView(R.id.toolbar)
        val toolbarTitle = screenView.findViewById<TextView>(R.id.toolbarTitle) ?: missingView(R.id.toolbarTitle)
        // A layout whose root is not a ConstraintLayout makes this cast throw ClassCastException.
        val root = screenView as ConstraintLayout
        binding = BasketScreenBinding(
                root, basketView, cancelBtn, distributeBtn, distributionPointName, documentType,
                progressBar, scrollView, toolbar, toolbarTitle
        )
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets go of the destroyed view tree.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.toolbarTitle.text = getString(R.string.generic_distribution)
        binding!!.distributeBtn.text = getString(R.string.distribute)
        flowViewModel.liveData.observe {
            binding!!.run {
                progressBar.isVisible = it.isLoading
                // While the state reports loading, Distribute stays disabled so it cannot be
                // pressed again.
                distributeBtn.isEnabled = !it.isLoading
                distributionPointName.text = it.beneficiaryNameToShow
                documentType.text = getString(R.string.brackets_placeholder, it.selectedCollector?.documentType)
                // With no collector or a blank document type, the label is hidden, so bracketed
                // text built from a null value is never shown.
                documentType.isVisible = !it.selectedCollector?.documentType.isNullOrEmpty()
                // A missing transaction gives household size 0 and, below, an empty basket; each
                // allowance becomes a BasketItem with the flag set to true.
                basketView.setHouseholdSize(it.transaction?.householdSize?:0)
                basketView.setBasketItems(it.transaction?.allowances?.map{allowance ->
                    BasketItem(allowance, true)

                }?:emptyList())
            }
        }

        binding!!.cancelBtn.setOnClickListener {
            findNavController().navigate(R.id.action_screen_food_distribution_basket_to_screen_distribution_details)
        }

        binding!!.distributeBtn.setOnClickListener {
            flowViewModel.confirmDistribution()
        }
    }
}
