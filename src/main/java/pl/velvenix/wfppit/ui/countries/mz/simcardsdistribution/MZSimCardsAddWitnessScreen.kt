/*
 * Shows the witness form of the MZ SIM card distribution flow and, when the navigation arguments
 * carry a witness id, fills it from the shared view model. The base class assigns the view model
 * in its onViewCreated, so this screen's setup runs after that call. The binding exists only
 * between onCreateView and onDestroyView. Toolbar and button clicks go to listener objects that
 * receive this screen and an integer code.
 */
package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution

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
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZSimCardsAddWitnessCancelListener as ScreenClickListener
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.AddWitnessScreenArgs
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.phoneNumber

internal class MZSimCardsAddWitnessScreen : BaseMZSimCardsDistributionScreen() {
    private var binding: AddWitnessBinding? = null

    private val args by navArgs<AddWitnessScreenArgs>()

    /**
     * Set once from the arguments: a non-null witness id opens the form for editing, and a null id
     * opens an empty form for a new witness.
     */
    private val isEditingMode: Boolean by lazy { args.witnessIdNumber != null }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = AddWitnessBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment keeps no destroyed views; the binding!! calls in onViewCreated
        // rely on it being set again by onCreateView.
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Must come first, because it assigns viewModel, which the editing branch reads.
        super.onViewCreated(view, savedInstanceState)
        binding!!.apply {
            // The form's own views: the type, number, names and phone, its cancel (scanButton) and its save (editButton).
            showOnly(spinner, idNumberInput, nameInput, lastNameEditText, phoneInput, scanButton, editButton)
            toolbar.setupWithNavController(findNavController(), appBarConfiguration)
            toolbar.setNavigationOnClickListener(MZSimCardsAddWitnessClickListener(
                this@MZSimCardsAddWitnessScreen,
                0,
            ))
            // The same true flag goes to documentTypeNames here and to indexOfDocumentType below,
            // which keeps the spinner's entries and the selected index in step.
            val adapter =
                ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_spinner_dropdown_item,
                    documentHelper.documentTypeNames(true),
                )
            spinner.adapter = adapter

            if (isEditingMode) {
                val currentValue = viewModel.value
                // singleOrNull gives null when no witness, or more than one witness, has this
                // document id; every field below is then filled from null values.
                val witness = currentValue.witnesses?.singleOrNull { it.documentId == args.witnessIdNumber }
                val position =
                    documentHelper.indexOfDocumentType(
                        witness?.documentType,
                        true,
                    )
                spinner.setSelection(position)

                idNumberInput.setText(witness?.documentId)
                nameInput.setText(witness?.name)
                lastNameEditText.setText(witness?.lastName)
                phoneInput.setText(witness?.phoneNumber)
                editButton.text = getString(R.string.edit)
                titleText.text = getString(R.string.edit_witness)
            }

            scanButton.setOnClickListener(
                ScreenClickListener(
                    3,
                    this@MZSimCardsAddWitnessScreen,
                ),
            )
            editButton.setOnClickListener(
                MZSimCardsAddWitnessClickListener(
                    this@MZSimCardsAddWitnessScreen,
                    1,
                ),
            )
        }
    }
}
