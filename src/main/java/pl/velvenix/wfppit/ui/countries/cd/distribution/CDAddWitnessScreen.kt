/*
 * Form for adding or editing a witness in the distribution flow's shared state. A non-null
 * witnessIdNumber argument switches it to edit mode, prefilling fields from the matching witness.
 * The add button builds a Witness from the fields, replaces any entry with the argument's id,
 * writes the list back and navigates up. The view binding lives only between onCreateView and
 * onDestroyView.
 */
package pl.velvenix.wfppit.ui.countries.cd.distribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import pl.velvenix.wfppit.cbt.databinding.CdAddWitnessScreenBinding as AddWitnessBinding
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.mvvm.setState
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.AddWitnessScreenArgs

class CDAddWitnessScreen : BaseCDDistributeScreen() {

  /**
   * Cleared in onDestroyView so the fragment does not keep the destroyed view hierarchy alive.
   */
  var binding: AddWitnessBinding? = null
  val navArgs by navArgs<AddWitnessScreenArgs>()
  private val isEditingMode by lazy { navArgs.witnessIdNumber != null }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = AddWitnessBinding.inflate(inflater, container)
    return binding!!.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding!!.toolbar.setupWithNavController(findNavController(), appBarConfiguration)
    binding!!.toolbar.setNavigationOnClickListener {
      handleBackPressed()
    }
    // withUnknown = true is also passed to getDocumentTypePosition, so spinner positions and
    // looked-up positions count the same entries.
    val arrayAdapter = ArrayAdapter(
      requireContext(),
      android.R.layout.simple_spinner_dropdown_item,
      documentHelper.getDocumentTypes(withUnknown = true)
    )
    binding!!.documentType.adapter = arrayAdapter
    if (isEditingMode) {
      val witnesses = viewModel.sharedState.witnesses
      // singleOrNull gives null when no witness or more than one matches; the fields are then
      // filled from null values.
      val witness = witnesses?.singleOrNull { it.idNumber == navArgs.witnessIdNumber }
      val position = documentHelper.getDocumentTypePosition(witness?.documentType, withUnknown = true)
      binding!!.documentType.setSelection(position)
      // The witnessLastName field holds the id number, and is read back as the first Witness
      // argument below.
      binding!!.witnessLastName.setText(witness?.idNumber)
      binding!!.beneficiaryFullName.setText(witness?.fullName)
      binding!!.beneficiaryDocType.setText(witness?.additionalInfo)
      binding!!.addWitnessButton.setText(getString(R.string.edit))
      binding!!.toolbarTitle.setText(getString(R.string.edit_witness))
    }
    // Leaves without saving anything.
    binding!!.registerButton.setOnClickListener {
      viewModel.navigator.navigateUp()
    }
    binding!!.addWitnessButton.setOnClickListener {
      val newWitness = Witness(
        binding!!.witnessLastName.text.toString(),
        binding!!.documentType.selectedItem?.toString().orEmpty(),
        binding!!.beneficiaryFullName.text.toString(),
        binding!!.beneficiaryDocType.text.toString()
      )
      // An edited witness replaces its previous entry.
      val previousWitnesses = viewModel.sharedState.witnesses.orEmpty()
        .filterNot { it.idNumber == navArgs.witnessIdNumber }
      // Editing A in [A, B] gives [B, A'], so an edited witness moves to the end; in add mode the
      // argument is null, so existing entries are kept unless their idNumber is null.
      val updatedWitnesses = previousWitnesses + newWitness
      viewModel.setState(viewModel.sharedState.copy(witnesses = updatedWitnesses))
      viewModel.navigator.navigateUp()
    }
  }
}
