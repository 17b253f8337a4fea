package pl.velvenix.wfppit.ui.teldatix.distribute.searchby

import android.view.View

/**
 * Mode 0 navigates back. Any other mode saves the witness from the form fields.
 */
class AddWitnessClickListener(private val screen: AddWitnessScreen, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> screen.onBackPressed()
            else -> {
                val viewModel = screen.distributeSharedVm
                val documentHelper = screen.documentHelper
                val binding = screen.binding!!
                // The edit position from the screen arguments is passed along with the form
                // values.
                viewModel.saveWitness(
                        documentHelper.getDocumentType(binding.idTypeSpinner.selectedItemPosition, true),
                    binding.nameEditText.text.toString(),
                    binding.phoneNumberEditText.text.toString(),
                    binding.idNumberEditText.text.toString(),
                    screen.args.value.itemToEditPosition)
            }
        }
    }
}

/** The add-witness screen's form, read under the name above. */
internal val AddWitnessScreen.binding get() = witnessBinding

/** The add-witness screen's arguments, read as the lazy holder that the screen's `navArgs()` gives. */
internal val AddWitnessScreen.args: Lazy<AddWitnessScreenArgs> get() = lazyOf(witnessArgs)
