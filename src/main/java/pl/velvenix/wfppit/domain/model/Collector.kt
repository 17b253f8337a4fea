package pl.velvenix.wfppit.domain.model

/**
 * A new collector as the add-collector screen's form gives it: the document number, the names, the phone, the birth
 * date as day, month and year, the gender and the document type as its AddCollectorDocument number.
 */
data class Collector(
    val id: String,
    val firstName: String,
    val middleName: String,
    val lastName: String,
    val phoneNumber: String,
    val day: Int,
    val month: Int,
    val year: Int,
    val female: Boolean,
    val documentTypeId: Int
)
