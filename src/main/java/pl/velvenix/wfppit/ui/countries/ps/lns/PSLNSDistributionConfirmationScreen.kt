/*
 * Shows the summary after a food distribution. It binds its layout by hand, fills in fixed titles,
 * then updates the distribution card and the item card each time the shared flow view model emits.
 * Both the OK button and the system back button call closeConfirmation on the view model. The
 * cards only gain lines, so two fields record which lines are already appended. onDestroyView
 * resets those fields along with the binding, so a recreated view starts over.
 */
package pl.velvenix.wfppit.ui.countries.ps.lns

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import pl.velvenix.wfppit.cbt.databinding.PsLnsDistributionConfirmationScreenBinding as d7_2
import com.google.android.material.button.MaterialButton
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem

class PSLNSDistributionConfirmationScreen: BasePSLNSDistributionScreen() {

  companion object {
    /**
     * Index of the first allowance, which fills the item card's name line instead of being
     * appended as a new line.
     */
    const val DEFAULT_POSITION = 0
  }

  private var _binding: d7_2? = null
  /**
   * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
   */
  private val binding get() = _binding!!

  // Lines already appended to the current view, so later emissions do not append them again.
  private var distributorLineShown = false
  /**
   * Highest allowance index already appended as a line. Index 0 is never appended, so 0 means
   * none.
   */
  private var allowanceLinesShown = 0

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    requireActivity().apply {
      // Tied to this fragment's lifecycle, so back presses reach closeConfirmation only while this
      // screen is at least started.
      onBackPressedDispatcher.addCallback(this@PSLNSDistributionConfirmationScreen) {
        flowViewModel.closeConfirmation()
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view = inflater.inflate(R.layout.ps_lns_distribution_confirmation_screen, container, false)
    // Tracks the view being looked up so a missing one can be reported by name.
    var id = R.id.confirmationInfoList
    // Each required child is looked up in turn. The first missing one leaves id pointing at it and
    // falls through to the exception below.
    val confirmationInfoList = ViewBindings.findChildViewById<LinearLayout>(view, id)
    if (confirmationInfoList != null) {
      id = R.id.confirmationInfoScrollView
      val confirmationInfoScrollView = ViewBindings.findChildViewById<NestedScrollView>(view, id)
      if (confirmationInfoScrollView != null) {
        id = R.id.distributionInfo
        val distributionInfo = ViewBindings.findChildViewById<ConfirmationScreenItem>(view, id)
        if (distributionInfo != null) {
          id = R.id.distributionItemsInfo
          val distributionItemsInfo = ViewBindings.findChildViewById<ConfirmationScreenItem>(view, id)
          if (distributionItemsInfo != null) {
            id = R.id.message
            val message = ViewBindings.findChildViewById<TextView>(view, id)
            if (message != null) {
              id = R.id.messageContainer
              val messageContainer = ViewBindings.findChildViewById<FrameLayout>(view, id)
              if (messageContainer != null) {
                id = R.id.okBtn
                val okBtn = ViewBindings.findChildViewById<MaterialButton>(view, id)
                if (okBtn != null) {
                  id = R.id.okBtnContainer
                  val okBtnContainer = ViewBindings.findChildViewById<FrameLayout>(view, id)
                  if (okBtnContainer != null) {
                    id = R.id.toolbar
                    val toolbar = ViewBindings.findChildViewById<Toolbar>(view, id)
                    if (toolbar != null) {
                      id = R.id.toolbarTitle
                      val toolbarTitle = ViewBindings.findChildViewById<TextView>(view, id)
                      if (toolbarTitle != null) {
                        // The root cast assumes the layout's top element is a ConstraintLayout.
                        val newBinding = d7_2(
                            view as ConstraintLayout,
                            confirmationInfoList,
                            confirmationInfoScrollView,
                            distributionInfo,
                            distributionItemsInfo,
                            message,
                            messageContainer,
                            okBtn,
                            okBtnContainer,
                            toolbar,
                            toolbarTitle
                        )
                        _binding = newBinding
                        return newBinding.root
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null; id names that view.
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.toolbarTitle.text = getString(R.string.distribution_complete)
    binding.message.text = getString(R.string.food_successfully_distributed)
    binding.distributionInfo.setTitle(getString(R.string.food_distribution))

    binding.okBtn.setOnClickListener {  flowViewModel.closeConfirmation() }

    observeData()
  }

  private fun observeData() {
    // Runs for each emission while the view exists, so the name line is overwritten each time but
    // appended lines must be guarded against repeats.
    observe(flowViewModel.liveData) { data ->
      binding.distributionInfo.setNameLineData(getString(R.string.children_under_5_years_old), data.numberOfChildrenToShow)
      // Appended once per view, using the first emission's distributorName.
      if (!distributorLineShown) {
        binding.distributionInfo.addLine(getString(R.string.distributor), data.distributorName)
        distributorLineShown = true
      }
      // Example: with three allowances and allowanceLinesShown at 0, index 0 sets the name line,
      // indices 1 and 2 are appended, and allowanceLinesShown becomes 2. A later emission with the
      // same list appends nothing.
      data.selectedDisbursementAllowances.forEachIndexed { index, item ->
        if (index == DEFAULT_POSITION) {
          binding.distributionItemsInfo.setNameLineData(item.format(), null)
        } else if (index > allowanceLinesShown) {
          binding.distributionItemsInfo.addLine(item.format(), null)
          allowanceLinesShown = index
        }
      }
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Cleared along with the binding so a new view rebuilds its appended lines from scratch.
    _binding = null
    distributorLineShown = false
    allowanceLinesShown = 0
  }
}
