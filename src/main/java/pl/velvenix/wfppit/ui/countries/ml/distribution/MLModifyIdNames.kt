package pl.velvenix.wfppit.ui.countries.ml.distribution

import android.widget.EditText
import android.widget.Spinner
import pl.velvenix.wfppit.cbt.databinding.ModifyIdScreenBinding
import pl.velvenix.wfppit.mvvm.NavigationController
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
import pl.velvenix.wfppit.utils.UseCaseException

// Members the Mali modify-id listener reads under these names; each hands on to the one that holds it.

/** The modify-id layout's document type spinner (i) and number input (f). */
internal val ModifyIdScreenBinding.i: Spinner get() = documentTypeSpinner
internal val ModifyIdScreenBinding.f: EditText get() = documentNumberEditText

/** The screen's arguments, read as the value of their holder. */
internal val MLModifyIdScreenArgs.value: MLModifyIdScreenArgs get() = this

/** The activity log action of an operation ("CREATE", "EDIT"). */
internal val MLModifyIdOperationType.logAction: String get() = value

/** The document type at a spinner position of [DocumentHelper.documentTypes]. */
internal fun DocumentHelper.getIdTypeAt(index: Int, includeHouseholdId: Boolean): String = documentTypes(includeHouseholdId)[index]

internal fun DocumentHelper.findDocument(type: String?): Document = findDocumentByType(type)

/** A document's id number is its number. */
internal var Document.idNumber: String
    get() = number
    set(value) { number = value }

/** Navigation to a destination or action by its id. */
internal fun NavigationController.navigateAction(resId: Int) = navigate(resId)

internal fun UseCaseException.messageId(): Int = messageResId
