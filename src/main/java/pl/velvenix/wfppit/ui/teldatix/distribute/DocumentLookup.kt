/*
 * Turns document keys, type codes and list positions into display labels from the country session
 * configuration, with string resources as fallback. getDocumentOrder and getDocumentLabel convert
 * between a type code and its index in the list chosen by getCollectorDocuments, so a round trip
 * needs the same isDivar flag in both calls.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute

import app.enums.EnumLookup
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.utils.StringProvider

class DocumentLookup(private val stringResources: StringProvider,
                     private val session: CountrySessionConfig
) : DocumentHelper{

    val defaultStrings: Array<String>

    init {
        // The array is read once at construction and indexed 0 to 4 by loadDocument, so the
        // resource array must hold at least five entries.
        defaultStrings = stringResources.getDocumentTypes()
    }

    override fun loadDocument(key: String): Document {
        val labels = session.configuration.identifyPICollector
        val stringKey = when (key) {
            "SEARCH_BY_FIELDS" -> labels.searchByFields.searchByFieldsLabel?.let { stringResources.getString(it) } ?: defaultStrings[2]
            "PERSONAL_ID"      -> labels.verifyDocumentID.documentIDLabel?.let { stringResources.getString(it) } ?: defaultStrings[1]
            "HOUSEHOLD_ID"     -> labels.verifyHouseholdID.householdIDLabel ?: defaultStrings[0]
            "HOUSEHOLD_NAME"   -> labels.verifyHouseholdName.householdNameLabel?.let { stringResources.getString(it) } ?: defaultStrings[3]
            "MULTIPLE_DOCUMENTS" -> labels.verifyByMultipleDocuments.multipleDocumentsLabel?.let { stringResources.getString(it) } ?: defaultStrings[4]
            else -> ""
        }

        return Document(stringKey, key)
    }

    override fun listDocumentTypes(isDivar: Boolean): List<String> = getCollectorDocuments(isDivar)?.map {
        stringResources.getString(it.docNameStringRes)
    }.orEmpty()

    override fun getDocumentTypeName(index:Int): String = stringResources.getString(index)

    override fun findDocumentByType(docType: String?): Document = run {
        // fixme use some search / dictionary
        val docText = AddCollectorDocument.values().filter { it.codeText == docType?.uppercase() }.singleOrNull()?.let { stringResources.getString(it.docNameStringRes) } ?: session.configuration.identifyPICollector.verifyDocumentID.documentIDLabel?.let { stringResources.getString(it) }
        Document(docText ?: docType.orEmpty(), docType.orEmpty())
    }

    override fun getDocumentOrder(label: String?, isDivar: Boolean): Int {
        val list = getCollectorDocuments(isDivar) ?: return -1
        // A null label, or one with no matching enum entry, gives null, which indexOf reports as
        // -1, the same result as a missing list.
        val value = label?.let { EnumLookup.lookup(AddCollectorDocument::class.java, label.uppercase()).getEnumOrNull() as AddCollectorDocument? }
        return list.indexOf(value)
    }

    private fun getCollectorDocuments(isDivar: Boolean) = session.configuration.beneficiaryData.run {
        if (differentBeneficiaryAndWitnessDocumentsList && !isDivar) beneficiaryDocumentTypes else witnessDocumentTypes
    }

    override fun getDocumentLabel(order: Int, isDivar: Boolean): String {
        val list = getCollectorDocuments(isDivar) ?: return ""
        // An out-of-range order, including -1 from getDocumentOrder, yields an empty label.
        return list.getOrNull(order)?.codeText.orEmpty()
    }

}
