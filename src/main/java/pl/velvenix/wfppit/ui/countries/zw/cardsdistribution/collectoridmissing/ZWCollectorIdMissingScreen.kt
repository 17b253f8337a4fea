/*
 * Fragment for the step where the collector has no ID; it shows the beneficiary's name and offers
 * buttons to add an ID or a witness. onCreateView inflates the layout and binds its eight views by
 * hand, failing fast if one is absent. onViewCreated then links the toolbar to navigation, takes
 * the view model from the cards-distribution navigation graph and seeds it with the navigation
 * argument. It then renders each state the view model emits. Both buttons navigate onward with the
 * same flow data, and every binding!! relies on the view existing between onCreateView and
 * onDestroyView.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.collectoridmissing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.navArgs
import com.google.android.material.progressindicator.LinearProgressIndicator
import databinding.ZwCollectorIdMissingScreenBinding
import app.injection.ViewModelFactory
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView
import androidx.viewbinding.ViewBindings

class ZWCollectorIdMissingScreen : BaseFragment() {
  /**
   * Must be set before onViewCreated runs, because that is where it is first used to obtain the
   * view model.
   */
  lateinit var viewModelFactory: ViewModelFactory<CollectorIdMissingViewModel>

  lateinit var viewModel: CollectorIdMissingViewModel

  /**
   * Non-null only from onCreateView until onDestroyView; the binding!! calls in onViewCreated and
   * the observer depend on that window.
   */
  private var binding: ZwCollectorIdMissingScreenBinding? = null

  /**
   * Resolved lazily from the fragment's arguments on first access, so a missing or null argument
   * fails in onViewCreated, not at construction.
   */
  private val navArgs: ZWCollectorIdMissingScreenArgs by navArgs()

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View {
    val view = inflater.inflate(R.layout.zw_collector_id_missing_screen, container, false)
    // The id of the first child view that cannot be found is reported in the exception
    var id = R.id.addIdBtn
    val addIdBtn = ViewBindings.findChildViewById<View>(view, R.id.addIdBtn) as Button?
    if (addIdBtn != null) {
      id = R.id.addWitnessBtn
      val addWitnessBtn = ViewBindings.findChildViewById<View>(view, R.id.addWitnessBtn) as Button?
      if (addWitnessBtn != null) {
        id = R.id.beneficiaryInfo
        val beneficiaryInfo = ViewBindings.findChildViewById<View>(view, R.id.beneficiaryInfo) as BeneficiaryInfoView?
        if (beneficiaryInfo != null) {
          id = R.id.buttonsContainer
          val buttonsContainer = ViewBindings.findChildViewById<View>(view, R.id.buttonsContainer) as LinearLayout?
          if (buttonsContainer != null) {
            id = R.id.idMessage
            val idMessage = ViewBindings.findChildViewById<View>(view, R.id.idMessage) as TextView?
            if (idMessage != null) {
              id = R.id.progressBar
              val progressBar = ViewBindings.findChildViewById<View>(view, R.id.progressBar) as LinearProgressIndicator?
              if (progressBar != null) {
                id = R.id.toolbar
                val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar) as Toolbar?
                if (toolbar != null) {
                  id = R.id.toolbarTitle
                  val toolbarTitle = ViewBindings.findChildViewById<View>(view, R.id.toolbarTitle) as TextView?
                  if (toolbarTitle != null) {
                    // Reached only when all eight lookups returned a view; the root cast throws
                    // ClassCastException if the layout root is not a ConstraintLayout.
                    val newBinding = ZwCollectorIdMissingScreenBinding(view as ConstraintLayout, addIdBtn,
                        addWitnessBtn, beneficiaryInfo, buttonsContainer, idMessage, progressBar, toolbar,
                        toolbarTitle)
                    binding = newBinding
                    return newBinding.root
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached when a lookup returned null; id still holds that view's id. For example, if addIdBtn
    // and addWitnessBtn are found but beneficiaryInfo is not, the message names beneficiaryInfo.
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Drops the view references once the view is gone; any later binding!! access throws a
    // NullPointerException.
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    NavigationUI.setupWithNavController(
      binding!!.toolbar, findNavController(),
      appBarConfiguration)
    // The view model is obtained with the cards-distribution flow graph id, not with this fragment
    // alone.
    viewModel = getForNavGraph(viewModelFactory, R.id.zw_cards_distribution_flow_navigation)
    // Assigned on every view creation, before flowData is read below and in the click handlers.
    viewModel.flowData = navArgs.zwCardsTeldaTixData
    // Clears any loading flag carried over in the existing state before the screen is shown.
    viewModel.value = viewModel.value.copy(isLoading = false)
    val beneficiaryName = viewModel.flowData.selectedBeneficiary.name
    viewModel.value = viewModel.value.copy(beneficiaryFullName = beneficiaryName)
    // Each emitted state toggles the progress bar and refreshes the displayed beneficiary name.
    viewModel.liveData.observe { state ->
      binding!!.progressBar.visibility = if (state.isLoading) View.VISIBLE else View.GONE
      binding!!.beneficiaryInfo.setBeneficiaryName(state.beneficiaryFullName)
    }
    // The add-ID action is built without an operation type, so it uses its default of ADD.
    binding!!.addIdBtn.setOnClickListener { viewModel.navigator.navigateDirections(ZWCollectorIdMissingScreenDirections.ShowZWAddEditIdScreen(viewModel.flowData)) }
    binding!!.addWitnessBtn.setOnClickListener { viewModel.navigator.navigateDirections(ZWCollectorIdMissingScreenDirections.ShowZWAddWitnessScreen(viewModel.flowData)) }
  }

  companion object {
    const val DEFAULT_FLAG: Int = 0
  }
}
