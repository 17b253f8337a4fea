package app.data.entity

import java.util.Date
import pl.velvenix.wfppit.domain.model.Distribution

/**
 * Flat storage form of a Distribution. The nested beneficiary document becomes three nullable
 * columns.
 */
data class DistributionEntity(
    val date: Date,
    val householdId: String?,
    val paymentInstrumentId: String,
    val beneficiaryId: String?,
    val beneficiaryDocumentIdNumber: String?,
    val beneficiaryDocumentIdType: String?,
    val beneficiaryDocumentLogAction: String?,
    val idType: String?,
    val idNumber: String?,
    val name: String?,
    val firstName: String?,
    val lastName: String?,
    val birthDate: Date?,
    val gender: String?,
    val phoneNumber: String?,
    val userId: String?,
    val id: Int?
) {
    /**
     * A null beneficiaryDocument leaves all three beneficiaryDocument* fields null. The stored row
     * then looks the same as a document whose own fields are all null. id is copied as-is and may
     * be null.
     */
    constructor(distribution: Distribution) : this(
        date = distribution.date,
        householdId = distribution.householdId,
        paymentInstrumentId = distribution.paymentInstrumentId,
        beneficiaryId = distribution.beneficiaryId,
        beneficiaryDocumentIdNumber = distribution.beneficiaryDocument?.idNumber,
        beneficiaryDocumentIdType = distribution.beneficiaryDocument?.idType,
        beneficiaryDocumentLogAction = distribution.beneficiaryDocument?.activityLogAction,
        idType = distribution.idType,
        idNumber = distribution.idNumber,
        name = distribution.name,
        firstName = distribution.firstName,
        lastName = distribution.lastName,
        birthDate = distribution.birthDate,
        gender = distribution.gender,
        phoneNumber = distribution.phoneNumber,
        userId = distribution.userId,
        id = distribution.id
    )
}
