/*
 * Shows a dialog where the user picks who collects the food from the beneficiaries passed as
 * navigation arguments, then reports the choice to the distribution flow's view model.
 * onCreateDialog inflates the binding and wraps it in an AlertDialog. onCreateView, which a dialog
 * fragment runs after onCreateDialog, fills the radio group with one button per beneficiary label
 * and wires the buttons. Confirm passes the chosen button's position in the group to
 * selectCollector and pops the back stack, while cancel only dismisses.
 */
package pl.velvenix.wfppit.ui.countries.et.fooddistribution.distribution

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
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import interactors.GetNameWithBeneficiaryStatusInteractor as BeneficiaryNameInteractor
import pl.velvenix.wfppit.cbt.databinding.LayoutChooseCollectorDialogBinding
import app.injection.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.checkFirst as configure
import pl.velvenix.wfppit.main.BaseDialogFragment
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper

class ETFoodDistributionChooseCollectorDialog : BaseDialogFragment() {

    @Inject
    lateinit var vmFactory: ViewModelFactory<ETFoodTeldaTixViewModel>

    @Inject
    lateinit var distributionRouter: DocumentHelper

    @Inject
    lateinit var getNameWithBeneficiaryStatusInteractor: BeneficiaryNameInteractor

    /**
     * Set in onCreateDialog and cleared in onDestroyView; the non-null asserts in onCreateView
     * rely on the dialog being created first.
     */
    private var binding: LayoutChooseCollectorDialogBinding? = null

    lateinit var flowViewModel: ETFoodTeldaTixViewModel

    private val navArgs by navArgs<ETFoodDistributionChooseCollectorDialogArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Fetched with the flow's navigation graph id; calling selectCollector on it is how the
        // choice leaves the dialog.
        flowViewModel = getForNavGraph(vmFactory, R.id.et_food_distribution_flow_navigation)
        binding!!.cancelBtn.setOnClickListener {
            dismiss()
        }
        binding!!.confirmBtn.setOnClickListener {
            val radioGroup = binding!!.collectorsRadioGroup
            val checkedId = radioGroup.checkedRadioButtonId
            val chosenCollector = radioGroup.findViewById<RadioButton>(checkedId)
            // The position is the button's child index, and buttons are added in
            // selectableBeneficiaries order, so if the group holds only those buttons, picking the
            // third one gives 2.
            val collectorPosition = radioGroup.indexOfChild(chosenCollector)
            flowViewModel.selectCollector(collectorPosition)
            findNavController().popBackStack()
        }
        val choices = navArgs.selectableBeneficiaries.map {
            getNameWithBeneficiaryStatusInteractor.getNameWithBeneficiaryStatus(it)
        }
        choices.forEach {
            val radioButton = RadioButton(context)
            radioButton.text = it
            binding!!.collectorsRadioGroup.addView(radioButton)
        }
        val collectorsRadioGroup = binding!!.collectorsRadioGroup
        collectorsRadioGroup.configure()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        prepareDialog()
        binding = LayoutChooseCollectorDialogBinding.inflate(LayoutInflater.from(context))
        val alert = AlertDialog.Builder(requireContext())
        alert.setView(binding!!.root)
        val createdAlert = alert.create()
        // The window background becomes a ColorDrawable of color 0, which is fully transparent, so
        // only the layout's own background is drawn.
        createdAlert.window?.setBackgroundDrawable(ColorDrawable(0))
        return createdAlert
    }
}
