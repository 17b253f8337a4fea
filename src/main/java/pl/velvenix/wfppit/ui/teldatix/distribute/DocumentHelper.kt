package pl.velvenix.wfppit.ui.teldatix.distribute

interface DocumentHelper {
    fun listDocumentTypes(includeHouseholdId: Boolean): List<String>
    fun getDocumentTypeName(index: Int): String
    fun getDocumentLabel(index: Int, defaultFallback: Boolean): String
    fun getDocumentOrder(name: String?, defaultFallback: Boolean): Int
    fun loadDocument(id: String): Document
    fun findDocumentByType(name: String?): Document

    /** The document for one of the keys below, as [loadDocument] gives it. */
    fun createDocument(type: String?): Document = loadDocument(type.orEmpty())

    /** The Sudan view model's names: a document for one of the keys below, and the document of an id type. */
    fun createPlaceholder(type: String): Document = createDocument(type)
    fun create(idType: String): Document = findDocumentByType(idType)

    /** The same document under the name the search screens ask for it by; an id type (NATIONAL_ID) gives its document by [findDocumentByType]. */
    fun getDocument(type: String): Document = loadDocument(type).takeIf { it.name.isNotEmpty() } ?: findDocumentByType(type)

    /** The document type names, under the names the add-witness and edit-id screens call. */
    fun getDocumentTypes(withUnknown: Boolean): List<String> = listDocumentTypes(withUnknown)
    fun documentTypes(includeHouseholdId: Boolean): List<String> = listDocumentTypes(includeHouseholdId)

    /** The type code at a spinner position, as [getDocumentLabel] gives it. */
    fun getDocumentType(index: Int, defaultFallback: Boolean): String = getDocumentLabel(index, defaultFallback)

    /** The document of a beneficiary's id type, as [findDocumentByType] gives it. */
    fun documentTypeFor(idType: String?): Document = findDocumentByType(idType)

    fun forIdType(idType: String?): Document = findDocumentByType(idType)

    /** The names the distribute view model reads documents by. */
    fun documentOf(idType: String): Document = findDocumentByType(idType)
    fun documentOfType(type: String): Document = loadDocument(type)
    fun typeNameOf(nameResId: Int): String = getDocumentTypeName(nameResId)
    fun documentTypeName(nameResId: Int): String = getDocumentTypeName(nameResId)
    fun documentForType(idType: String): Document = findDocumentByType(idType)
    fun createDocumentFromIdType(idType: String): Document = findDocumentByType(idType)

    /**
     * The collector document types the add-collector screen offers, as their [AddCollectorDocument] numbers (the
     * configuration's list, as [getDocumentLabel] reads it by position).
     */
    fun idsWithAll(isDivar: Boolean): List<Int> =
        generateSequence(0) { it + 1 }.map { getDocumentLabel(it, isDivar) }.takeWhile { it.isNotEmpty() }
            .mapNotNull { code -> AddCollectorDocument.entries.firstOrNull { it.code == code }?.ordinal }.toList()

    companion object {
        /**
         * These keys are matched in DocumentGridItemView.bind and passed to loadDocument. Renaming
         * one changes which branch a Document takes.
         */
        const val DOCUMENT_TYPE_HOUSEHOLD_ID = "HOUSEHOLD_ID"
        const val DOCUMENT_TYPE_HOUSEHOLD_NAME = "HOUSEHOLD_NAME"
        const val DOCUMENT_TYPE_PERSONAL_ID = "PERSONAL_ID"
        const val DOCUMENT_TYPE_MULTIPLE = "MULTIPLE_DOCUMENTS"
        const val DOCUMENT_TYPE_SEARCH_BY_FIELDS = "SEARCH_BY_FIELDS"

    }
}
