package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.AddWitnessScreenArgs
import pl.velvenix.wfppit.utils.UseCaseException
import teldatix.MZSimCardsTeldaTixData

// The add-witness screen and its save listener read the form and the witness under the names below; each one hands
// on to what the tree holds (a witness of first and last name and a document, the add-witness form's views).

/**
 * The form as the save listener reads it: the views the screen fills (the type spinner, the ID number and name
 * inputs) and the last name beside them.
 */
internal class MZSimCardsAddWitnessForm(root: View) {
    val documentTypeSpinner: Spinner = root.findViewById(R.id.spinner)
    val documentNumberEditText: EditText = root.findViewById(R.id.idNumberInput)
    val firstNameEditText: EditText = root.findViewById(R.id.nameInput)
    val lastNameEditText: EditText = root.findViewById(R.id.lastNameEditText)
}

/** The screen's form, while its view stands. */
internal val MZSimCardsAddWitnessScreen.binding: MZSimCardsAddWitnessForm?
    get() = view?.let { MZSimCardsAddWitnessForm(it) }

/** The screen's arguments: the position of the witness edited (-1 adds one) and its ID number. */
internal val MZSimCardsAddWitnessScreen.navArgs: AddWitnessScreenArgs
    get() = navArgs<AddWitnessScreenArgs>().value

/** The add-witness screen's cancel (the merged screen click dispatcher's kind 3): back without saving. */
internal class MZSimCardsAddWitnessCancelListener(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        (target as MZSimCardsAddWitnessScreen).viewModel.navigator.navigateBack()
    }
}

internal val Witness.documentId: String get() = idNumber
internal val Witness.documentType: String get() = idType
/** The name input holds the witness's first name; the last name has its own input. */
internal val Witness.name: String get() = firstName

fun DocumentHelper.documentTypeNames(withBirthCertificate: Boolean) = listDocumentTypes(withBirthCertificate)
fun DocumentHelper.indexOfDocumentType(idType: String?, withBirthCertificate: Boolean) =
    getDocumentOrder(idType, withBirthCertificate)

fun MZSimCardsTeldaTixData.withWitnesses(value: List<Witness>) = withWitnesses(ArrayList(value))

val UseCaseException.error get() = messageResId
