/*
 * Handles the two buttons of the add-witness screen: action 0 goes back, and any other action
 * value saves a witness. Saving reads the spinner and the three text inputs from the screen's
 * binding and merges them into the shared witness list through the view model's witness helper. It
 * then stores the new list in the state and opens the witnesses list. The binding must be non-null
 * when a click arrives, because each read uses `!!`.
 */
package pl.velvenix.wfppit.ui.countries.cd.distribution

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.AddWitnessScreenArgs
import pl.velvenix.wfppit.utils.UseCaseException

class AddWitnessClickListener(
    private val screen: CDAddWitnessScreen,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> screen.handleBackPressed()
            else -> {
                val model = screen.viewModel
                // The document type is taken from the spinner's selected index, so the helper's
                // order of document types must match the order of the spinner's entries.
                val witness = screen.documentHelper.documentTypeAt(
                    screen.binding!!.documentTypeSpinner.selectedItemPosition,
                    true
                )
                val email = screen.binding!!.documentNumberInput.text.toString()
                val firstName = screen.binding!!.firstNameInput.text.toString()
                val lastName = screen.binding!!.lastNameInput.text.toString()
                // The edit position comes from the screen's navigation arguments; the add-witness
                // buttons open this screen with -1, which marks a new witness rather than an edit.
                val position =
                    (screen.navArgs.value as AddWitnessScreenArgs).itemToEditPosition
                try {
                    // If addWitness throws, the state is not changed and no navigation happens,
                    // because both steps come after this call.
                    val finalList = model.witnessHelper.addWitness(
                        witnesses = model.value.witnesses,
                        document = witness,
                        firstName = firstName,
                        lastName = lastName,
                        documentNumber = email,
                        editedItemIndex = position
                    )
                    model.value =
                        model.value.withWitnesses(finalList)
                    model.navigator.navigateDirections(
                        ActionOnlyNavDirections(R.id.showCDWitnessesListScreen)
                    )
                } catch (e: UseCaseException) {
                    // The rejection is shown with its message id and no error sound.
                    model.showMessage(e.messageId, false)
                }
            }
        }
    }
}
