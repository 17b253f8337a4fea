/*
 * Handles taps on the add-witness form, with the index fixed at construction choosing the action.
 * On save, it reads document type, number and names from the owner's binding and passes them to
 * the add-witness use case. The returned list is stored in the view model before it navigates to
 * the witness list. A UseCaseException instead shows its message and fires the error event,
 * leaving state and screen as they were.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby

import android.view.View

import androidx.navigation.ActionOnlyNavDirections

import extensions.showMessage

import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.utils.UseCaseException

/**
 * Index 0 navigates up. Any other index saves the form as a witness at args.itemToEditPosition.
 */
class AddWitnessClickListener(  private val owner: NESearchByAddWitnessScreen, private val index: Int):View.OnClickListener {

  override fun onClick(v: View) {
    with(owner) {
      when (index) {
        0 -> {
          viewModel.navigator.navigateUp()
        }

        else -> {
          val viewModel = viewModel
          val documentType = documentHelper.getDocumentType(
            binding!!.documentTypeSpinner.selectedItemPosition,
            true
          )
          val documentNumber = binding!!.documentNumberEditText.text.toString()
          val firstName = binding!!.witnessNameEditText.text.toString()
          val lastName = binding!!.witnessLastNameEditText.text.toString()
          val witnessPosition = args.itemToEditPosition
          try {
            // The position is -1 when the form is opened from the list's add button (see
            // SearchClickListener), and an existing index when editing from the adapter.
            val witnesses = viewModel.addWitnessUseCase.addWitness(
              viewModel.value.witnesses,
              documentType,
              firstName,
              lastName,
              documentNumber,
              witnessPosition
            )
            viewModel.value = viewModel.value.withWitnesses(witnesses)
            viewModel.navigator.navigateDirections(ActionOnlyNavDirections(R.id.showWitnessesListScreen))
          } catch (e: UseCaseException) {
            viewModel.messageEvents.showMessage(e.messageResId)
            viewModel.addWitnessError.call()
          }
        }
      }
    }
  }
}
