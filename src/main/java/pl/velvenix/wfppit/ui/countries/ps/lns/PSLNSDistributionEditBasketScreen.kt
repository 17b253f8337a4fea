/*
 * Lets the operator review and edit the basket before distributing. It binds its layout by hand,
 * then fills a basket view once from a snapshot of the shared flow state. The items come from the
 * out-of-list basket or from the transaction's allowances. Later flow emissions only update the
 * progress bar, the distribute button's enabled state and the beneficiary name. Cancel, distribute
 * and system back each call the flow view model, and distribute passes the basket's selected
 * items.
 */
package pl.velvenix.wfppit.ui.countries.ps.lns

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
import pl.velvenix.wfppit.cbt.databinding.PsLnsDistributionEditBasketScreenBinding as FragmentBinding
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.DisbursementAllowance
import pl.velvenix.wfppit.ui.common.customviews.basketview.BasketView

class PSLNSDistributionEditBasketScreen: BasePSLNSDistributionScreen() {

  companion object {
    const val DEFAULT_POSITION = 0
  }

  private var _binding: FragmentBinding? = null
  /**
   * Throws if read before onCreateView or after onDestroyView.
   */
  val binding get() = _binding!!

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    requireActivity().apply {
      // Active only while this fragment is at least started; back then calls closeEditBasket.
      onBackPressedDispatcher.addCallback(this@PSLNSDistributionEditBasketScreen) {
        flowViewModel.closeEditBasket()
      }
    }
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    val view = inflater.inflate(R.layout.ps_lns_distribution_edit_basket_screen, container, false)
    // Tracks the view being looked up so a missing one can be reported by name.
    var id = R.id.basketView
    val basketView = ViewBindings.findChildViewById<BasketView>(view, id)
    if (basketView != null) {
      id = R.id.beneficiaryIcon
      // Some views are only checked for presence and are not kept in the binding.
      if (ViewBindings.findChildViewById<ImageView>(view, id) != null) {
        id = R.id.cancelBtn
        val cancelBtn = ViewBindings.findChildViewById<MaterialButton>(view, id)
        if (cancelBtn != null) {
          id = R.id.distributeBtn
          val distributeBtn = ViewBindings.findChildViewById<MaterialButton>(view, id)
          if (distributeBtn != null) {
            id = R.id.distributionPointLayout
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
              id = R.id.distributionPointName
              val distributionPointName = ViewBindings.findChildViewById<TextView>(view, id)
              if (distributionPointName != null) {
                id = R.id.progressBar
                val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, id)
                if (progressBar != null) {
                  id = R.id.toolbar
                  if (ViewBindings.findChildViewById<Toolbar>(view, id) != null) {
                    id = R.id.toolbarTitle
                    val toolbarTitle = ViewBindings.findChildViewById<TextView>(view, id)
                    if (toolbarTitle != null) {
                      // The cast assumes the layout's root element is a ConstraintLayout.
                      val root = view as ConstraintLayout
                      _binding = FragmentBinding(root, basketView, cancelBtn, distributeBtn,
                          distributionPointName, progressBar, toolbarTitle)
                      return root
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached when any lookup returned null; id still names the missing view.
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    observeData()
    // This is a one-time snapshot, so later flow changes do not refill the basket.
    val flowState = flowViewModel.currentData()
    // Text that is not a whole number, including empty text, counts as 0 children.
    binding.basketView.numberOfChildren = flowState.numberOfChildrenToShow.toIntOrNull() ?: 0
    binding.basketView.basketTypeConfig =
        BasketViewConfig(false, false, 3, 15)

    if (flowState.isOutOfDistributionList) {

      // The status label indexes the lnsStatuses array by enum ordinal, so the array must list
      // statuses in enum order.
      flowState.outOfTheListNewBeneficiary?.let { beneficiary ->
        binding.basketView.additionalInfo = getString(
            R.string.status_label_with_value,
            resources.getStringArray(R.array.lnsStatuses)[beneficiary.status.ordinal].lowercase()
        )
      }

      // Out-of-list items are rebuilt as DisbursementAllowance values from name, amount and unit
      // only. Each is passed with true as BasketItem's second argument.
      binding.basketView.basketItems = flowState.outOfTheListBasket.map {
        BasketItem(
            DisbursementAllowance(
                name = it.name,
                amount = it.amount,
                unit = it.unit
            ), true
        )
      }
    } else {
      // With no transaction or no allowances, the basket is empty.
      binding.basketView.basketItems =
          flowState.transaction?.allowances?.map { BasketItem(it, true) }.orEmpty()
    }

    binding.apply {
      basketView.basketViewListener = EditBasketEnabledListener(this@PSLNSDistributionEditBasketScreen)
      cancelBtn.setOnClickListener {  flowViewModel.cancelEditBasket() }
      distributeBtn.setOnClickListener {  flowViewModel.confirmDistribution(basketView.selectedBasketItems) }
    }

  }

  private fun observeData() {
    observe(flowViewModel.liveData) { data ->
      binding.apply {

        progressBar.visibility = if (data.isLoading) View.VISIBLE else View.GONE
        // Read from the basket's selection whenever the flow emits; an empty selection disables
        // distributing.
        distributeBtn.isEnabled = basketView.selectedBasketItems.isNotEmpty()

        // beneficiaryName is the extension below, which points to the binding's
        // distributionPointName view.
        beneficiaryName.text = data.beneficiaryNameToShow
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Dropped so the fragment holds no views after its view is destroyed.
    _binding = null
  }
}

// The name line of the layout, under the name this screen writes the beneficiary's name to.
private val FragmentBinding.beneficiaryName get() = distributionPointName
