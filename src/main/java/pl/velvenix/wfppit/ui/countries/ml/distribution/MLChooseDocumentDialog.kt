/*
 * Shows a dialog that lists the selected beneficiaries, each labelled with a name and a document
 * type, and has cancel and confirm buttons. onCreateDialog inflates the binding and wraps it in an
 * AlertDialog with a transparent window. onCreateView then relies on that binding already
 * existing: it takes the view model shared across the cards-distribution nav graph, wires the
 * buttons and fills the spinner. onDestroyView clears the binding.
 */
package pl.velvenix.wfppit.ui.countries.ml.distribution

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.binding.ChooseDocumentDialogBinding
import app.injection.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseDialogFragment
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
import pl.velvenix.wfppit.ui.countries.ml.distribution.MLChooseDocumentDialogArgs as ChooseDocumentDialogArgs

class MLChooseDocumentDialog : BaseDialogFragment() {

  val args by navArgs<ChooseDocumentDialogArgs>()

  @Inject
  lateinit var vmFactory: ViewModelFactory<MLDistributeViewModel>

  @Inject
  lateinit var documentHelper: DocumentHelper

  var binding: ChooseDocumentDialogBinding? = null

  lateinit var viewModel: MLDistributeViewModel

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    viewModel = getForNavGraph(R.id.ml_cards_distribution_flow_navigation, vmFactory)

    binding!!.also {
      // Cancel only pops the dialog off the back stack and leaves the view model untouched.
      it.cancelBtn.setOnClickListener { findNavController().popBackStack() }
      it.confirmBtn.setOnClickListener(FragmentClickListener(0, this))
    }

    // Entries keep the order of args.selectedBeneficiaries, so a spinner position indexes that
    // same list. Each label is the beneficiary name, a space, then the name DocumentHelper gives
    // for the document's idType.
    binding!!.spinner.adapter = ArrayAdapter(
      requireContext(),
      R.layout.item_custom_simple_spinner_dropdown_item,
      args.selectedBeneficiaries.map { it.beneficiary.name + " " + documentHelper.getDocument(it.personalDocument.idType).name }
    )

    return super.onCreateView(inflater, container, savedInstanceState)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    prepareDialog()
    // The binding is inflated here because a DialogFragment builds its dialog before onCreateView
    // runs, and the binding!! calls there depend on this.
    binding = ChooseDocumentDialogBinding.inflate(LayoutInflater.from(context), null, false)
    return AlertDialog.Builder(requireContext())
      .setView(binding!!.root)
      .create().apply { window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }
  }
}
