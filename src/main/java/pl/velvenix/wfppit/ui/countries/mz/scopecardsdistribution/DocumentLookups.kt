package pl.velvenix.wfppit.ui.countries.mz.scopecardsdistribution

import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper

/** The document of the given id type, under the name the confirmation screen looks it up by. */
fun DocumentHelper.documentFor(idType: String?): Document = findDocumentByType(idType)

/** Sets the document's number, the form the confirmation screen writes it in. */
fun Document.setIdNumber(number: String?) {
    idNumber = number.orEmpty()
}

/** The document's label and number, the forms the confirmation screen reads them in. */
fun Document.title(): String = label

fun Document.idNumber(): String = idNumber

/** The spinner position of a document type, in the list [DocumentHelper.listDocumentTypes] gives for the same flag. */
fun DocumentHelper.getDocumentTypePosition(type: String?, includeHouseholdId: Boolean): Int = getDocumentOrder(type, includeHouseholdId)

fun DocumentHelper.indexOfDocumentType(type: String?, includeHouseholdId: Boolean): Int = getDocumentOrder(type, includeHouseholdId)

/** The document type at a spinner position, in the list [DocumentHelper.listDocumentTypes] gives for the same flag. */
fun DocumentHelper.documentTypeAt(position: Int, includeHouseholdId: Boolean): String = getDocumentLabel(position, includeHouseholdId)

/** The spinner's document type names. */
fun DocumentHelper.documentTypeNames(includeHouseholdId: Boolean): List<String> = listDocumentTypes(includeHouseholdId)
