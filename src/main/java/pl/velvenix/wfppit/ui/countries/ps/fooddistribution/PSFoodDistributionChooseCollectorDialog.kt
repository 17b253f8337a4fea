/*
 * Shows a dialog that lists the beneficiaries from the navigation arguments as radio buttons, each
 * labelled through GetNameWithBeneficiaryStatusInteractor, and passes the chosen one to the flow's
 * view model. onCreateDialog inflates the binding and wraps its root in an AlertDialog with a
 * transparent background. The dialog fragment lifecycle runs onCreateView afterwards. It fetches
 * the view model for the food distribution navigation graph, wires cancel and confirm, and fills
 * the radio group. The binding is released in onDestroyView.
 */
package pl.velvenix.wfppit.ui.countries.ps.fooddistribution

import android.app.Dialog
import android.graphics.Color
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
import interactors.GetNameWithBeneficiaryStatusInteractor
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.checkFirst as setupRadioButtons
import pl.velvenix.wfppit.domain.model.DisbursementBeneficiary
import pl.velvenix.wfppit.main.BaseDialogFragment
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
import app.injection.ViewModelFactory

class PSFoodDistributionChooseCollectorDialog: BaseDialogFragment() {
    private var binding: n5_2? = null
    @Inject
    lateinit var vmFactory: ViewModelFactory<PSFoodTeldaTixViewModel>

    private lateinit var viewModel: PSFoodTeldaTixViewModel

    @Inject
    lateinit var teldaTixHelper: DocumentHelper

    @Inject
    lateinit var getNameWithBeneficiaryStatusInteractor: GetNameWithBeneficiaryStatusInteractor

    private val navArgs by navArgs<PSFoodDistributionChooseCollectorDialogArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        viewModel = getForNavGraph(vmFactory, R.id.ps_food_distribution_flow_navigation)
        (binding!!.d as TextView).setOnClickListener {
            dismiss()
        }
        (binding!!.f as TextView).setOnClickListener {
            val collectors = binding!!.e as RadioGroup
            // The checked button's child index serves as the beneficiary index because
            // udpateRecipents adds one button per beneficiary in list order; for example, checking
            // the second button picks selectableBeneficiaries[1].
            val beneficiary =
                navArgs.selectableBeneficiaries[collectors.indexOfChild(collectors.findViewById(collectors.checkedRadioButtonId))]

            viewModel.selectBeneficiaryAndSubmitDataIfReady(beneficiary)
            dismiss()
        }

        udpateRecipents()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun udpateRecipents() {
        navArgs.selectableBeneficiaries.map {
            getNameWithBeneficiaryStatusInteractor(it)
        }.forEach {
            (binding!!.e as RadioGroup).addView(RadioButton(context).apply {
                text = it
            })
        }
        (binding!!.e as RadioGroup).setupRadioButtons()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        prepareDialog()
        // The binding is created here rather than in onCreateView because the AlertDialog needs
        // its root for setView; onCreateView then reuses this same binding.
        binding = n5_2.inflate(LayoutInflater.from(context))

        val builder = AlertDialog.Builder(requireContext())
        builder.setView(binding!!.b())

        val dialog = builder.create()

        val window = dialog.window

        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

}

// The binding's views and the label interactor under the short names this dialog uses.
private fun n5_2.b() = root
private val n5_2.d get() = cancelBtn
private val n5_2.e get() = collectorsRadioGroup
private val n5_2.f get() = confirmBtn
/**
 * Lets the interactor be called like a function; its result becomes the radio button label.
 */
private operator fun GetNameWithBeneficiaryStatusInteractor.invoke(beneficiary: DisbursementBeneficiary) =
    getNameWithBeneficiaryStatus(beneficiary)
