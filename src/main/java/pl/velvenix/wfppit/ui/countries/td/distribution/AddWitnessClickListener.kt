/*
 * Handles the two buttons of the add-witness screen. Id 0 goes back. Any other id reads the
 * document type, number and names from the form and passes them to the addWitness use case,
 * together with the current witness list and the position being edited. On success the returned
 * list replaces the witnesses in the shared state, and then the witnesses list screen opens. A
 * UseCaseException instead shows its message without the error sound and leaves the state and the
 * screen unchanged.
 */
package pl.velvenix.wfppit.ui.countries.td.distribution

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.utils.UseCaseException

internal class AddWitnessClickListener(
    private val screen: TDAddWitnessScreen,
    val id: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (id) {
            0 -> screen.navigateBack()
            else -> {
                val model = screen.distributeViewModel
                val documentType = screen.documentHelper.getDocumentType(
                    screen.binding.spinner.selectedItemPosition,
                    true
                )
                val documentNumber = screen.binding.documentNumberInput.text.toString()
                val firstName = screen.binding.firstNameInput.text.toString()
                val lastName = screen.binding.lastNameInput.text.toString()
                val itemPosition = screen.searchByArgs.value.itemToEditPosition
                try {
                    val witnesses = model.addWitness.execute(
                        model.value.witnesses,
                        documentType,
                        firstName,
                        lastName,
                        documentNumber,
                        itemPosition
                    )
                    model.value = model.value.withWitnesses(witnesses)
                    model.navigator.navigate(ActionOnlyNavDirections(R.id.showTDWitnessesListScreen))
                } catch (e: UseCaseException) {
                    model.showError(e.messageId, false)
                }
            }
        }
    }
}
