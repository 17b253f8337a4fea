package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.addeditid

import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFCardsTeldaTixData
import pl.velvenix.wfppit.ui.teldatix.distribute.Document
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper

/** The names the BF add/edit id screen reads for members that stand elsewhere under other names. */
internal val BFAddEditIdScreenArgs.flowData: BFCardsTeldaTixData get() = bfCardsTeldaTixData

/** The document type names shown in the spinner. */
internal fun DocumentHelper.getDocumentTypeNames(includeHouseholdId: Boolean): List<String> =
    listDocumentTypes(includeHouseholdId)

/** The document of the given type, whose name the beneficiary shows. */
internal fun DocumentHelper.getDocumentTypeInfo(type: String): Document = findDocumentByType(type)
