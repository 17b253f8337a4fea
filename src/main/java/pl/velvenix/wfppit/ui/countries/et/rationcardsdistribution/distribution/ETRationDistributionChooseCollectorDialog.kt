/*
 * Lists the beneficiaries from the navigation arguments as radio buttons and passes the checked
 * position to the ration distribution flow view model. onCreateDialog inflates the binding and
 * places it in an AlertDialog. onCreateView then gets the view model scoped to the navigation
 * graph, wires the cancel and confirm buttons, and fills the radio group. Each label marks its
 * beneficiary as main or alternate, and the buttons follow the order of the argument array.
 */
package pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.navArgs
import pl.velvenix.wfppit.cbt.databinding.LayoutChooseCollectorDialogBinding as n5_2
import app.injection.ViewModelFactory
import interactors.GetNameWithBeneficiaryStatusInteractor as BeneficiaryNameInteractor
import interactors.GetNameWithBeneficiaryStatusInteractor as BeneficiaryNameInteractorImpl
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.main.BaseDialogFragment
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ChooseCollectorConfirmListener as DispatchingClickListener
import pl.velvenix.wfppit.ui.countries.et.rationcardsdistribution.distribution.ChooseCollectorCancelListener as ScreenClickListener
import pl.velvenix.wfppit.data.network.checkFirst
import pl.velvenix.wfppit.utils.StringProvider

class ETRationDistributionChooseCollectorDialog : BaseDialogFragment() {

    /**
     * Passed to getForNavGraph along with the flow's graph id, so the dialog shares the view model
     * scoped to that graph.
     */
    @Inject
    lateinit var vmFactory: ViewModelFactory<ETRationTeldaTixViewModel>

    /**
     * Used only for its stringProvider, which formats the collector labels, so it must be injected
     * before onCreateView runs.
     */
    @Inject
    lateinit var getNameWithBeneficiaryStatusInteractor: BeneficiaryNameInteractor

    private val navArgs:
        ETRationDistributionChooseCollectorDialogArgs
        by navArgs()
    /**
     * Set in onCreateDialog and cleared in onDestroyView, so each !! use expects to run between
     * those two calls.
     */
    private var binding: n5_2? = null
    private var viewModel: ETRationTeldaTixViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = getForNavGraph<ETRationTeldaTixViewModel>(
            R.id.et_ration_distribution_flow_navigation,
            vmFactory
        )
        // binding is already set here, because a DialogFragment creates its dialog, and so runs
        // onCreateDialog, before onCreateView.
        binding!!.run{
            (d as TextView).setOnClickListener(ScreenClickListener(29, this@ETRationDistributionChooseCollectorDialog))
            (f as TextView).setOnClickListener(DispatchingClickListener(22, this@ETRationDistributionChooseCollectorDialog))
        }
        // Buttons are added in array order: for [main A, alternate B], A gets the main label first
        // and B gets the alternate label second.
        navArgs.selectableBeneficiaries.map { beneficiary ->
            val stringProvider = (getNameWithBeneficiaryStatusInteractor as BeneficiaryNameInteractorImpl).stringProvider
            if (beneficiary.isMainBeneficiary) stringProvider.getString(R.string.main_beneficiary, beneficiary.name)
            else stringProvider.getString(R.string.alternate_beneficiary, beneficiary.name)
        }.also { Log.d("okhttp", it.size.toString()) }.forEach {
            val radioButton = RadioButton(context).apply {
                text = it
            }
            binding!!.run { (e as RadioGroup).addView(radioButton) }
        }

        binding!!.run {
            (e as RadioGroup).checkFirst()
        }
        // The dialog's content was already set from the binding root in onCreateDialog.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        prepareDialog()
        binding = n5_2.inflate(LayoutInflater.from(context))
        return AlertDialog.Builder(requireContext())
            .setView(binding!!.b())
            .create()
            .apply {
                // A color of 0 is fully transparent ARGB, so the window paints no background
                // behind the layout.
                window?.decorView?.setBackgroundColor(0)
            }
    }

    /** The confirm button: the checked collector goes to the flow view model and the dialog closes. */
    fun confirmCheckedCollector() {
        // Needs binding from onCreateDialog and viewModel from onCreateView to both still be set.
        val index = NetworkUtils.getCheckedIndex(binding!!.collectorsRadioGroup)
        dialog?.dismiss()
        viewModel!!.selectBeneficiary(index)
    }
}

// The binding's views and the string lookup under the short names this dialog uses.
private fun n5_2.b() = root
private val n5_2.d get() = cancelBtn
private val n5_2.e get() = collectorsRadioGroup
private val n5_2.f get() = confirmBtn
private fun StringProvider.getString(id: Int, argument: Any?) = formatString(id, argument)
