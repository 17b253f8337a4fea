/*
 * Flattens a domain Distribution into one level of properties. Each property is exposed to Java as
 * a plain field through @JvmField rather than through a getter. The nested beneficiary document
 * becomes three separate properties, so the entity holds no nested object.
 */
package app.data.entity

import java.util.Date
import pl.velvenix.wfppit.domain.model.Distribution

/**
 * Only date and paymentInstrumentId are non-null; every other property may be null.
 */
data class DistributionEntity(
    @JvmField
    val date: Date,
    @JvmField
    val householdId: String?,
    @JvmField
    val paymentInstrumentId: String,
    @JvmField
    val beneficiaryId: String?,
    @JvmField
    val beneficiaryDocumentIdNumber: String?,
    @JvmField
    val beneficiaryDocumentIdType: String?,
    @JvmField
    val beneficiaryDocumentLogAction: String?,
    @JvmField
    val idType: String?,
    @JvmField
    val idNumber: String?,
    @JvmField
    val name: String?,
    @JvmField
    val firstName: String?,
    @JvmField
    val lastName: String?,
    @JvmField
    val birthDate: Date?,
    @JvmField
    val gender: String?,
    @JvmField
    val phoneNumber: String?,
    @JvmField
    val userId: String?,
    @JvmField
    val id: Int?
) {
    /**
     * If beneficiaryDocument is null, the safe calls leave all three beneficiaryDocument
     * properties null. Otherwise each one is read from the document. All other fields are copied
     * unchanged.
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
