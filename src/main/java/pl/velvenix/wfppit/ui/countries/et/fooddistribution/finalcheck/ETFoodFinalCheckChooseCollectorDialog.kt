/*
 * Shows a dialog listing the beneficiaries passed in through navigation arguments as radio
 * buttons, each labelled by the name-and-status interactor, and hands the chosen position to the
 * flow view model. The layout is inflated in onCreateDialog and set as the AlertDialog's view;
 * DialogFragment calls onCreateDialog before onCreateView, so the binding already exists when
 * onCreateView wires the cancel and confirm listeners and fills the radio group. The binding is
 * dropped in onDestroyView, so any later access through binding!! throws.
 */
package pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.navArgs

import pl.velvenix.wfppit.cbt.databinding.LayoutChooseCollectorDialogBinding as n5_2

import interactors.GetNameWithBeneficiaryStatusInteractor as BeneficiaryNameInteractor
import pl.velvenix.wfppit.data.network.NetworkUtils

import javax.inject.Inject
import pl.velvenix.wfppit.domain.model.DisbursementBeneficiary

import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.checkFirst
import pl.velvenix.wfppit.main.BaseDialogFragment
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck.CollectorDialogCancelListener as DispatchingClickListener
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck.CollectorDialogConfirmListener as ScreenClickListener
import pl.velvenix.wfppit.ui.countries.et.fooddistribution.finalcheck.ETFoodFinalCheckChooseCollectorDialogArgs as ET2ECheckedRadioButtonArgs
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper

import app.injection.ViewModelFactory

class ETFoodFinalCheckChooseCollectorDialog : BaseDialogFragment() {
  /**
   * Set in onCreateDialog and cleared in onDestroyView, so it is non-null only between those two
   * calls.
   */
  private var binding: n5_2? = null

  private lateinit var flowViewModel: ETFoodFinalCheckFlowViewModel

  @Inject
  lateinit var distributeFlow: DocumentHelper

  @Inject
  lateinit var vmFactory: ViewModelFactory<ETFoodFinalCheckFlowViewModel>

  @Inject
  lateinit var getNameWithBeneficiaryStatusInteractor: BeneficiaryNameInteractor

  private val navArgs: ET2ECheckedRadioButtonArgs by navArgs()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    val parentNavigationGraphId = R.id.et_food_final_check_flow_navigation
    // Looked up by the flow's navigation graph id through the base class and the injected factory;
    // confirmCheckedCollector later writes the selection into this view model.
    flowViewModel = getForNavGraph(parentNavigationGraphId, vmFactory)

    (binding!!.d as TextView).setOnClickListener(DispatchingClickListener(21, this))

    (binding!!.f as TextView).setOnClickListener(ScreenClickListener(screen = this, action = 27))

    // one radio button per beneficiary, labelled with name and status
    val list = navArgs.selectableBeneficiaries.map {
      // Labels keep the array order and the buttons are added in that order, so a button's
      // position in the group equals its beneficiary's index; an empty array leaves the group
      // without buttons.
      getNameWithBeneficiaryStatusInteractor.execute(it)
    }
    for (item in list) {
      val radioButton = RadioButton(context)
      radioButton.setText(item)
      (binding!!.e as RadioGroup).addView(radioButton)
    }

    (binding!!.e as RadioGroup).checkFirst()
    return super.onCreateView(inflater, container, savedInstanceState)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    prepareDialog()
    binding = n5_2.inflate(LayoutInflater.from(context))

    val result = AlertDialog.Builder(requireContext())
        .setView(binding!!.b())
        .create()
    // Color 0 is fully transparent, so no window background shows around the inflated layout.
    result.window?.setBackgroundDrawable(ColorDrawable(0))
    return result
  }

  /** The confirm button: the checked collector goes to the flow view model and the dialog closes. */
  fun confirmCheckedCollector() {
    // The index is read while the binding still exists, before dismissing, since dismissal leads
    // to onDestroyView clearing it.
    val index = NetworkUtils.getCheckedIndex(binding!!.collectorsRadioGroup)
    dialog?.dismiss()
    flowViewModel.selectBeneficiary(index)
  }
}

// The binding's views and the label interactor under the short names this dialog uses.
private fun n5_2.b() = root
private val n5_2.d get() = cancelBtn
private val n5_2.e get() = collectorsRadioGroup
private val n5_2.f get() = confirmBtn
private fun BeneficiaryNameInteractor.execute(beneficiary: DisbursementBeneficiary) = getNameWithBeneficiaryStatus(beneficiary)
