/*
 * Handles clicks on the add-witness screen. Type 0 goes back; any other type reads the document
 * type, number and names from the form, gets the updated witness list from the add-witness use
 * case, stores it in the flow state and opens the witnesses list. A UseCaseException shows its
 * error and leaves the flow state and screen unchanged.
 */
package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.utils.UseCaseException

// The type selects the action: 0 goes back, anything else saves the witness
internal class MZSimCardsAddWitnessClickListener(val screen: MZSimCardsAddWitnessScreen, val type: Int) : View.OnClickListener {
	override fun onClick(v: View) {
		when (type) {
			0 -> screen.navigateBack()
			else -> screen.apply {
				viewModel.apply {
					val type = documentHelper.getDocumentType(binding!!.documentTypeSpinner.selectedItemPosition, true)
					val number = binding!!.documentNumberEditText.text.toString()
					val firstName = binding!!.firstNameEditText.text.toString()
					val lastName = binding!!.lastNameEditText.text.toString()
					// The witnesses list passes -1 here when a new witness is added rather than an
					// existing one edited.
					val position = navArgs.itemToEditPosition
					try {
						val witnesses = addWitnessUseCase.addWitness(value.witnesses, type, firstName, lastName, number, position)
						value = value.withWitnesses(witnesses)
						navigator.navigateDirections(ActionOnlyNavDirections(R.id.showMZSimCardsWitnessesListScreen))
					} catch (e: UseCaseException) {
						showError(e.error, false)
					}
				}
			}
		}
	}
}
