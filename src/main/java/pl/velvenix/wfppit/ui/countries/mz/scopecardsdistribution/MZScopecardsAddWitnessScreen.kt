/*
 * Shows a form for adding or editing a witness within the scopecards distribution flow. Editing
 * mode applies when the navigation arguments carry a witnessIdNumber. In that mode the matching
 * witness from the shared view model state fills the document type spinner, the number field and
 * the name fields, and the save button and title switch to edit labels. Clicks go to
 * AddWitnessClickListener (action 0 for toolbar navigation, 1 for save) and to
 * ScopecardsClickListener (action 0 for cancel). The binding is set in onCreateView and cleared in
 * onDestroyView, so it may only be used between those calls.
 */
package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import app.ui.binding.AddWitnessBinding
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.AddWitnessScreenArgs

class MZScopecardsAddWitnessScreen: BaseMZScopecardsDistributeScreen() {

    private var binding: AddWitnessBinding? = null
    private val navArgs by navArgs<AddWitnessScreenArgs>()

    /** The screen's arguments, read lazily, as the save click reads the edited position from them. */
    val witnessArgs = navArgs<AddWitnessScreenArgs>()
    private val isEditingMode: Boolean by lazy { navArgs.witnessIdNumber != null }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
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
        binding!!.toolbar.setNavigationOnClickListener(AddWitnessClickListener(this, 0))

        val spinnerAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, documentHelper.getDocumentTypes(true))
        binding!!.documentTypeSpinner.setAdapter(spinnerAdapter)

        if (isEditingMode) {
            // singleOrNull gives null when zero or several witnesses share that id number, and
            // each field below then receives null.
            val witness = viewModel.value.witnesses?.singleOrNull { it.idNumber == navArgs.witnessIdNumber }
            val position = documentHelper.getDocumentTypePosition(witness?.idType, true)

            binding!!.documentTypeSpinner.setSelection(position)
            binding!!.documentNumberEditText.setText(witness?.idNumber)
            binding!!.nameEditText.setText(witness?.firstName)
            binding!!.lastNameEditText.setText(witness?.lastName)
            binding!!.saveButton.setText(getString(R.string.edit))
            binding!!.toolbarTitle.setText(getString(R.string.edit_witness))
        }

        binding!!.apply { showOnly(documentTypeSpinner, documentNumberEditText, nameEditText, lastNameEditText, saveButton, cancelButton) }
        binding!!.cancelButton.setOnClickListener(ScopecardsClickListener(this, 0))
        binding!!.saveButton.setOnClickListener(AddWitnessClickListener(this, 1))
    }
}
