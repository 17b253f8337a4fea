/*
 * Shows a form for adding or editing a witness within the distribution flow. When the navigation
 * arguments carry a witness id number, the form is filled from the matching witness in the shared
 * distribution data and relabelled for editing. Saving does not store the form's text. It records
 * a pending witness action (add or edit, with the chosen id type) in the shared data and then
 * opens the scanner dialog. The binding exists only between onCreateView and onDestroyView.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.searchby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.navigation.fragment.navArgs
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.teldatix.distribute.BaseDistributeScreen
import pl.velvenix.wfppit.ui.teldatix.distribute.DistributeSharedData
import app.ui.binding.AddWitnessBinding

class AddWitnessScreen : BaseDistributeScreen() {
    companion object {
        const val DEFAULT_POSITION = 0
    }

    private val args: AddWitnessScreenArgs by navArgs()
    /**
     * Null outside the view's lifetime, so every `!!` below, including those inside click
     * listeners, assumes the view still exists.
     */
    private var binding: AddWitnessBinding? = null
    /** The form's binding, for the screen's click listener. */
    internal val witnessBinding get() = binding
    /** The screen's arguments, for the screen's click listener. */
    internal val witnessArgs get() = args

    /**
     * Decided once, on first use: a null witness id number in the arguments means adding, and any
     * value means editing.
     */
    private val isEditingMode: Boolean by lazy { args.witnessIdNumber != null }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AddWitnessBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding a destroyed view hierarchy while
        // the fragment itself lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The form's own views: the type, the witness's number, name and phone, its search (actionButton) and its save (editButton).
        binding!!.apply { showOnly(idTypeSpinner, idNumberInput, nameInput, phoneNumberInput, actionButton, editButton) }

        NavigationUI.setupWithNavController(binding!!.toolbar, findNavController(), appBarConfiguration)
        binding!!.toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        val adapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_spinner_dropdown_item,
                documentHelper.getIdTypes(withBirthCertificate = true)
        )

        binding!!.idTypeSpinner.setAdapter(adapter)

        if (isEditingMode) {
            val sharedData = distributeSharedVm.value as DistributeSharedData

            // singleOrNull yields null both when no witness has this number and when more than one
            // does. In either case the fields below are set to null text.
            val witness = sharedData.witnesses
                    ?.singleOrNull { it.idNumber == args.witnessIdNumber }

            // With a null witness the id type is null, and the spinner gets whatever index
            // getIdTypeIndex returns for null.
            val position = documentHelper.getIdTypeIndex(witness?.idType, true)

            binding!!.idTypeSpinner.setSelection(position)
            binding!!.idNumberInput.setText(witness?.idNumber)
            binding!!.nameInput.setText(witness?.name)
            binding!!.phoneNumberInput.setText(witness?.phoneNumber)

            binding!!.editButton.text = getString(R.string.edit)
            binding!!.titleText.text = getString(R.string.edit_witness)
        }

        binding!!.actionButton.setOnClickListener {
            findNavController().navigate(R.id.chooseWitnessToSearchFragment)
        }

        binding!!.editButton.setOnClickListener {
            val sharedData = distributeSharedVm.value as DistributeSharedData
            // The action takes the spinner's current type and the id number from the arguments,
            // which is null when adding. The typed number, name and phone are not part of it.
            distributeSharedVm.value = sharedData.withPendingWitnessAction(
                    WitnessAction(
                            operation = if (isEditingMode) ModifyIdOperationType.EDIT else ModifyIdOperationType.ADD,
                            idNumber = args.witnessIdNumber,
                            idType = binding!!.idTypeSpinner.selectedItem as String,
                            actionSource = "document",
                            collectionId = null)
            )

            // The shared data is updated before navigating, so the pending action is already
            // stored when the scanner dialog opens.
            findNavController().navigate(R.id.dialog_scanner)
        }
    }
}
