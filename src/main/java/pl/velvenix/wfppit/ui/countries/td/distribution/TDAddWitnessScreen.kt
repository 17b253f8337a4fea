/*
 * Shows a witness form that either adds a new witness or edits one already held in the
 * distribution state. The mode depends on whether the navigation arguments carry a witness ID
 * number. The view binding exists only between onCreateView and onDestroyView, and every step in
 * onViewCreated reads it within that window. In edit mode the fields are filled from the matching
 * witness in distributeViewModel.state. In add mode the title is pluralised by the configured
 * witness count, and saving from either button is handed to AddWitnessClickListener.
 */
package pl.velvenix.wfppit.ui.countries.td.distribution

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

class TDAddWitnessScreen : BaseTDDistributeScreen() {

    private val searchByArgs: AddWitnessScreenArgs by navArgs()

    /**
     * Lazy, so the navigation arguments are read on first use. A non-null witness ID number means
     * edit mode.
     */
    private val isEditingMode by lazy { searchByArgs.witnessIdNumber != null }

    private var binding: AddWitnessBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AddWitnessBinding.inflate(inflater, container)
        return binding?.root!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding on to the destroyed view
        // hierarchy once its view is gone.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The form's own views: the type, number and names, and its save: Add for a new witness, Edit for a listed one.
        binding!!.apply { showOnly(idTypeSpinner, idNumberInput, nameInput, lastNameEditText, if (isEditingMode) editButton else addButton) }

        binding!!.toolbar.setupWithNavController(findNavController(), appBarConfiguration)
        binding!!.toolbar.setNavigationOnClickListener {
            navigateBack()
        }

        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            documentHelper.getIdTypes(isGeneral = true)
        )
        binding!!.idTypeSpinner.setAdapter(adapter)

        when (isEditingMode) {
            true -> {
                // singleOrNull gives null when no witness, or more than one, has this ID number,
                // so the fields below are then set from nulls.
                val witness = distributeViewModel
                    .state
                    .witnesses
                    ?.singleOrNull { it.idNumber == searchByArgs.witnessIdNumber }
                binding!!.idTypeSpinner.setSelection(documentHelper.getIdTypeIndex(witness?.idType, isGeneral = true))
                binding!!.idNumberInput.setText(witness?.idNumber)
                binding!!.nameInput.setText(witness?.name)
                binding!!.lastNameEditText.setText(witness?.lastName)
                binding!!.editButton.text = getString(R.string.edit)
                binding!!.titleText.text = getString(R.string.edit_witness)
            }
            else -> {
                val defaultWitnessCount = configuration.value.distribution.witnessSettings.count
                // With no configured count the title uses the count 1, so a null setting gives the
                // singular form.
                val witnessesCount = defaultWitnessCount ?: 1
                binding!!.titleText.text = resources.getQuantityString(
                    R.plurals.add_witness,
                    witnessesCount
                )
            }
        }

        // Both save the witness through the form's click listener.
        binding!!.addButton.setOnClickListener {
            AddWitnessClickListener(this, 1).onClick(it)
        }

        binding!!.editButton.setOnClickListener {
            AddWitnessClickListener(this, 1).onClick(it)
        }
    }
}
