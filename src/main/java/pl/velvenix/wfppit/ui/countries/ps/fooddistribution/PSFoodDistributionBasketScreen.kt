/*
 * Shows a food-distribution basket and hands the user's choices to the view model
 * disbursementTeldaTixVM. onCreateView builds the view binding by hand. onViewCreated fills the
 * basket once from the current state, using default allowances for a new beneficiary or the
 * transaction's allowances otherwise. It also observes state to update the loading bar, the
 * distribute button and the displayed name. Clicks and back presses go to the view model, which
 * cancels, confirms the selected items, navigates back or fetches the beneficiary.
 */
package pl.velvenix.wfppit.ui.countries.ps.fooddistribution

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
import androidx.viewbinding.ViewBindings

import basket.BasketItem
import basket.BasketViewConfig

import com.google.android.material.button.MaterialButton

import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.DisbursementAllowance
import pl.velvenix.wfppit.ui.common.customviews.basketview.BasketView

import viewbinding.PsFoodDistributionBasketScreenBinding
import pl.velvenix.wfppit.ui.countries.ps.fooddistribution.PSFoodDistributionBasketViewListener as PSFoodDistributionBasketListener

class PSFoodDistributionBasketScreen : PSFoodTeldaTixBaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws if read outside
     * that window.
     */
    internal var _binding: PsFoodDistributionBasketScreenBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment as lifecycle owner, so the callback follows the fragment's
        // lifecycle and needs no manual removal.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            val vm = disbursementTeldaTixVM

            // A new beneficiary steps back; otherwise the distribution is cancelled
            if (vm.currentState().isNewBeneficiary) {
                vm.navigator.back()
            } else {
                vm.cancel()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.ps_food_distribution_basket_screen, container, false)
        // Every child view is required; the first missing one is reported by its resource name
        var id = R.id.basketView
        // id is reassigned before each lookup, so on failure it names the view that was missing.
        // beneficiaryIcon, distributionPointLayout and toolbar are only checked for presence and
        // are not passed to the binding.
        val basketView = ViewBindings.findChildViewById<BasketView>(view, R.id.basketView)
        if (basketView != null) {
            id = R.id.beneficiaryIcon
            if (ViewBindings.findChildViewById<ImageView>(view, R.id.beneficiaryIcon) != null) {
                id = R.id.cancelBtn
                val cancelBtn = ViewBindings.findChildViewById<MaterialButton>(view, R.id.cancelBtn)
                if (cancelBtn != null) {
                    id = R.id.distributeBtn
                    val distributeBtn = ViewBindings.findChildViewById<MaterialButton>(view, R.id.distributeBtn)
                    if (distributeBtn != null) {
                        id = R.id.distributionPointLayout
                        if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.distributionPointLayout) != null) {
                            id = R.id.distributionPointName
                            val distributionPointName = ViewBindings.findChildViewById<TextView>(view, R.id.distributionPointName)
                            if (distributionPointName != null) {
                                id = R.id.progressBar
                                val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar)
                                if (progressBar != null) {
                                    id = R.id.toolbar
                                    if (ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar) != null) {
                                        id = R.id.toolbarTitle
                                        val toolbarTitle = ViewBindings.findChildViewById<TextView>(view, R.id.toolbarTitle)
                                        if (toolbarTitle != null) {
                                            // Casting the root assumes the layout's root element
                                            // is a ConstraintLayout; any other root type throws
                                            // ClassCastException here.
                                            _binding = PsFoodDistributionBasketScreenBinding(view as ConstraintLayout, basketView,
                                                    cancelBtn, distributeBtn, distributionPointName, progressBar, toolbarTitle)
                                            return binding.root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, with distributeBtn absent, id
        // still holds R.id.distributeBtn and its resource name goes into the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // Cleared before super so the fragment keeps no reference to views that are being
        // destroyed.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbarTitle.text = getString(R.string.generic_distribution)
        binding.distributeBtn.text = getString(R.string.distribute)

        observe(disbursementTeldaTixVM.stateLiveData) { state ->
            binding.progressBar.visibility = if (state.isLoading) View.VISIBLE else View.GONE
            val beneficiary = state.beneficiary
            // A new beneficiary needs only a selected item to enable distribution; an existing one
            // also needs its beneficiary loaded.
            if (state.isNewBeneficiary) {
                binding.distributeBtn.isEnabled = binding.basketView.selectedBasketItems.isNotEmpty()
            } else {
                binding.distributeBtn.isEnabled = beneficiary != null && binding.basketView.selectedBasketItems.isNotEmpty()
                // Requests the beneficiary when a transaction exists but no beneficiary has
                // arrived, and repeats on every emission while that stays true.
                if (state.transaction != null && beneficiary == null) {
                    disbursementTeldaTixVM.fetchBeneficiary()
                }
            }
            // The name shown is the new beneficiary's name, else the loaded beneficiary's name,
            // else fallbackName while the beneficiary is still missing.
            binding.distributionPointName.text = if (state.isNewBeneficiary) {
                state.newBeneficiary?.name
            } else {
                if (beneficiary != null) beneficiary.name else state.fallbackName
            }
        }
        // A single snapshot seeds the basket; later state emissions do not replace the basket
        // items set below.
        val state = disbursementTeldaTixVM.currentState()
        (BasketView.BasketItemType.EDITABLE_WITH_INPUT to BasketViewConfig(false, false, 3))
                .also { basketViewConfig ->
                    with(binding.basketView) {
                        // Type and config are applied before refresh() so the view redraws with
                        // both; the pair's second value is never null here, so the config is
                        // always set.
                        itemType = basketViewConfig.first
                        basketViewConfig.second?.also { viewConfig = it }

                        refresh()
                    }
                }
        if (state.isNewBeneficiary) {
            state.newBeneficiary?.householdSize?.also { householdSize ->
                binding.basketView.householdSize = householdSize
            }
            // Each default allowance is copied into a new DisbursementAllowance from its name,
            // amount and unit, and wrapped in a BasketItem with false.
            val defaultAllowances = state.defaultAllowances.map { defaultAllowance ->
                BasketItem(DisbursementAllowance(defaultAllowance.name, defaultAllowance.amount, defaultAllowance.unit), false)
            }
            binding.basketView.basketItems = defaultAllowances
        } else {
            // With no transaction the household size falls back to 0 and the basket is empty.
            binding.basketView.householdSize = state.transaction?.householdSize ?: 0
            val targetItems = state.transaction?.allowances?.map { allowance -> BasketItem(allowance, false) } ?: emptyList()
            binding.basketView.basketItems = targetItems
        }
        binding.basketView.basketViewListener = PSFoodDistributionBasketListener(this)
        binding.cancelBtn.setOnClickListener {
            disbursementTeldaTixVM.cancel()
        }
        binding.distributeBtn.setOnClickListener { _ ->
            val basketItems = binding
                    .basketView.selectedBasketItems
            // Only the items selected at click time are sent to confirm.
            disbursementTeldaTixVM.confirm(basketItems)
        }
        binding.distributionPointName.setOnClickListener {
            // Tapping the name requests the beneficiary again, for example to retry after a failed
            // load.
            disbursementTeldaTixVM.fetchBeneficiary()
        }
    }

}
