package pl.velvenix.wfppit.ui.teldatix.distribute.searchby

import pl.velvenix.wfppit.domain.model.Witness
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper

// The add-witness screen reads the document types and the witness under the names below; each one
// hands on to the member of the tree that holds it.

/** A witness to add or edit: the operation, the witness's id number and type, and where the action came from. */
data class WitnessAction(
    val operation: ModifyIdOperationType,
    val idNumber: String?,
    val idType: String,
    val actionSource: String,
    val collectionId: String?,
)

/** The witness document types as the spinner lists them. */
fun DocumentHelper.getIdTypes(withBirthCertificate: Boolean): List<String> = listDocumentTypes(withBirthCertificate)

/** The position of [idType] in [getIdTypes] (-1 when it is not there). */
fun DocumentHelper.getIdTypeIndex(idType: String?, withBirthCertificate: Boolean): Int =
    getDocumentOrder(idType, withBirthCertificate)

/** The witness's full name. */
val Witness.name: String get() = "$firstName $lastName".trim()

/** A witness is recorded with a document, without a phone number. */
val Witness.phoneNumber: String? get() = null
