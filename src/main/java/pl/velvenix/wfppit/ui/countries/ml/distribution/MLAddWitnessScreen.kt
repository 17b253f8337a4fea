/*
 * Screen that adds a witness to the shared distribution state, or edits one. It is in edit mode
 * when the navigation arguments carry a witness id number. In that case the fields are prefilled
 * from the witness in the view model with that id, and the title and button text change.
 * Confirming sends an AddWitness action built from the spinner and text fields in either mode,
 * then navigates up.
 */
package pl.velvenix.wfppit.ui.countries.ml.distribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import pl.velvenix.wfppit.cbt.databinding.MlAddWitnessScreenBinding as AddWitnessBinding
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.AddWitnessScreenArgs
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.name
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.phoneNumber

/**
 * This screen is used for adding witness to distribution flows.
 *
 * In case of editing previously added witness, this screen is also used
 */
class MLAddWitnessScreen : BaseMLDistributeScreen() {

    companion object {
        const val NO_INDEX = 0
    }

    /**
     * Set in onCreateView and cleared in onDestroyView. Every binding!! access assumes the view
     * currently exists.
     */
    private var binding: AddWitnessBinding? = null

    private val navArgs by navArgs<AddWitnessScreenArgs>()

    /**
     * Evaluated once from the navigation arguments. A null witness id means add mode.
     */
    private val isEditingMode by lazy { navArgs.witnessIdNumber != null }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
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
        binding!!.toolbar.setupWithNavController(
            navController = findNavController(),
            configuration = appBarConfiguration,
        )
        // Replaces the navigation click set up just above, so the toolbar arrow goes through the
        // back dispatcher and reaches the base class's onBackPressed.
        binding!!.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // The list is built with hasPhoto = true. The preselection and documentTypeAt below use
        // the same flag, so spinner positions map to the same document types.
        val adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            documentHelper.getDocumentTypeNames(hasPhoto = true),
        )
        binding!!.documentTypeSpinner.let {
            it.adapter = adapter
        }

        if (isEditingMode) { // preselect values if editing instead of adding witness
            // singleOrNull gives null when no witness matches or when more than one does. The
            // inputs are then filled from a null witness.
            val witness = distributeSharedVm.value.witnesses?.singleOrNull { it.idNumber == navArgs.witnessIdNumber }

            binding!!.documentTypeSpinner.setSelection(
                documentHelper.indexOfDocumentType(witness?.idType, hasPhoto = true),
            )
            binding!!.idNumberInput.setText(witness?.idNumber)
            binding!!.firstNameInput.setText(witness?.name)
            binding!!.phoneNumberInput.setText(witness?.phoneNumber)

            binding!!.editButton.text = getString(R.string.edit)
            binding!!.titleText.text = getString(R.string.edit_witness)
        }

        binding!!.closeButton.setOnClickListener {
            // Uses the fragment's nav controller and sends nothing, unlike the confirm button,
            // which navigates through the view model's navigator.
            findNavController().navigateUp()
        }

        binding!!.editButton.setOnClickListener {
            // The !! throws if documentTypeAt finds no type for the selected position. The same
            // AddWitness action is sent whether adding or editing.
            distributeSharedVm.offer(
                DistributeAction.AddWitness(
                    documentType = documentHelper.documentTypeAt(
                        index = binding!!.documentTypeSpinner.selectedItemPosition,
                        hasPhoto = true,
                    )!!,
                    witnessId = binding!!.idNumberInput.text.toString(),
                    name = binding!!.firstNameInput.text.toString(),
                    phoneNumber = binding!!.phoneNumberInput.text.toString(),
                    skipped = false,
                ),
            )
            distributeSharedVm.navigator.navigateUp()
        }
    }
}
