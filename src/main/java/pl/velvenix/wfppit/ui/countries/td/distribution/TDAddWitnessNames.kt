package pl.velvenix.wfppit.ui.countries.td.distribution

import android.widget.EditText
import android.widget.Spinner
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.navArgs
import app.ui.binding.AddWitnessBinding
import app.witness.AddWitness
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.AddWitnessScreenArgs
import pl.velvenix.wfppit.utils.UseCaseException

// The names the Chad add-witness click listener reads, for what the screen and its view model hold.

/** The add-witness form as its click listener reads it: the fields the screen fills, under the listener's names. */
internal class TDAddWitnessForm(form: AddWitnessBinding) {
    val spinner: Spinner = form.idTypeSpinner
    val documentNumberInput: EditText = form.idNumberInput
    val firstNameInput: EditText = form.nameInput
    val lastNameInput: EditText = form.lastNameEditText
}

/** The witness's name as the form's name field shows it: the first name; the last name has its own field. */
internal val Witness.name: String get() = firstName

internal val TDAddWitnessScreen.binding: TDAddWitnessForm get() = TDAddWitnessForm(AddWitnessBinding.bind(requireView()))

internal val TDAddWitnessScreen.searchByArgs: NavArgsLazy<AddWitnessScreenArgs> get() = navArgs()

internal val TDDistributeViewModel.addWitness: AddWitness get() = witnessAdder

internal fun AddWitness.execute(
    currentWitnesses: List<Witness>?,
    documentType: String,
    firstName: String,
    lastName: String,
    documentNumber: String,
    witnessIndex: Int
): MutableList<Witness> = addWitness(currentWitnesses, documentType, firstName, lastName, documentNumber, witnessIndex)

internal val UseCaseException.messageId: Int get() = messageResId
