package app.payment

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import pl.velvenix.wfppit.ui.teldatix.distribute.AddCollectorDocument
import pl.velvenix.wfppit.utils.DateFormats

/**
 * Every field defaults to null, so a collector can be built from any subset.
 */
data class Collector(
    val birthDate: String? = null,
    val idType: String? = null,
    val gender: String? = null,
    val householdId: String? = null,
    val name: String? = null,
    val idNumber: String? = null,
    val phoneNumber: String? = null
) {
    /** The name as the add-collector form takes it, apart (null on a collector the server sent). */
    var firstName: String? = null
        private set
    var lastName: String? = null
        private set

    /**
     * A new collector as the add-collector screen's form gives it: the document number, the names, the phone, the
     * birth date as day, month and year (no birth date when they make no past date), the gender and the document type
     * as its [AddCollectorDocument] number.
     */
    constructor(
        id: String, firstName: String, middleName: String, lastName: String, phoneNumber: String,
        day: Int, month: Int, year: Int, female: Boolean, documentTypeId: Int
    ) : this(
        birthDate = kotlin.runCatching { DateTime(year, month, day, 0, 0, DateTimeZone.UTC) }.getOrNull()
            ?.takeIf { it.isBeforeNow }?.let { DateFormats.formatIsoDateTime(it) },
        idType = AddCollectorDocument.entries.getOrNull(documentTypeId)?.code,
        gender = if (female) "F" else "M",
        name = listOf(firstName, middleName, lastName).filter { it.isNotBlank() }.joinToString(" "),
        idNumber = id,
        phoneNumber = phoneNumber
    ) {
        this.firstName = firstName
        this.lastName = lastName
    }
}
