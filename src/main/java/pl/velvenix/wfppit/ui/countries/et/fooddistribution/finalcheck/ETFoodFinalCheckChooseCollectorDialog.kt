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

import com.google.android.gms.internal.mlkit_vision_common.n5_2

import interactors.BeneficiaryNameInteractor

import javax.inject.Inject

import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.checkFirst
import pl.velvenix.wfppit.main.BaseDialogFragment
import pl.velvenix.wfppit.main.DispatchingClickListener
import pl.velvenix.wfppit.ui.common.customviews.ScreenClickListener
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper

import app.injection.ViewModelFactory

class ETFoodFinalCheckChooseCollectorDialog : BaseDialogFragment() {
  private var binding: n5_2? = null

  /**
   * Scoped to the final check flow graph, so this dialog shares state with the other screens of
   * that flow.
   */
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
    // The dependencies and binding come from onCreateDialog, which the dialog fragment runs before
    // onCreateView.
    val parentNavigationGraphId = R.id.et_food_final_check_flow_navigation
    flowViewModel = getForNavGraph(parentNavigationGraphId, vmFactory)

    (binding!!.d as TextView).setOnClickListener(DispatchingClickListener(21, this))

    (binding!!.f as TextView).setOnClickListener(ScreenClickListener(screen = this, action = 27))

    // one radio button per beneficiary, labelled with name and status
    val list = navArgs.selectableBeneficiaries.map {
      getNameWithBeneficiaryStatusInteractor.execute(it)
    }
    // An empty beneficiary list adds no radio buttons.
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
    // Dropping the binding releases the views once they are destroyed.
    binding = null
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // Injection happens here because this is the first hook that needs the injected fields, before
    // onCreateView uses them.
    inject()
    binding = n5_2.c(LayoutInflater.from(context))

    val result = AlertDialog.Builder(requireContext())
        .setView(binding!!.b())
        .create()
    // Color 0 is fully transparent, so only the inflated layout's own background shows.
    result.window?.setBackgroundDrawable(ColorDrawable(0))
    return result
  }
}
