/*
 * Turns a domain Distribution into a kotlinx-serializable network model. The secondary constructor
 * copies each field one to one, wraps the nested beneficiary document and each witness in their
 * own model types, and encodes both dates through DateSerializer.
 */
package pl.velvenix.wfppit.data.network.model

import java.util.Date
import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.domain.model.Distribution
import pl.velvenix.wfppit.utils.DateSerializer

/**
 * Only date and paymentInstrumentId are non-null. Every other field except userId defaults to
 * null, so callers may omit it. userId has no default and must always be passed, even as null.
 */
@Serializable
data class DistributionModel(
    @Serializable(with = DateSerializer::class)
    val date: Date,
    val householdId: String? = null,
    val paymentInstrumentId: String,
    val beneficiaryId: String? = null,
    val beneficiaryDocument: BeneficiaryDocumentModel? = null,
    val idType: String? = null,
    val idNumber: String? = null,
    val name: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    @Serializable(with = DateSerializer::class)
    val birthDate: Date? = null,
    val gender: String? = null,
    val phoneNumber: String? = null,
    val witnesses: List<WitnessModel>? = null,
    val userId: String?
) {
    /**
     * A null document or witness list stays null rather than becoming empty. An empty witness list
     * maps to an empty list, and witnesses keep their order.
     */
    constructor(distribution: Distribution) : this(
        date = distribution.date,
        householdId = distribution.householdId,
        paymentInstrumentId = distribution.paymentInstrumentId,
        beneficiaryId = distribution.beneficiaryId,
        beneficiaryDocument = distribution.beneficiaryDocument?.let { BeneficiaryDocumentModel(it) },
        idType = distribution.idType,
        idNumber = distribution.idNumber,
        name = distribution.name,
        firstName = distribution.firstName,
        lastName = distribution.lastName,
        birthDate = distribution.birthDate,
        gender = distribution.gender,
        phoneNumber = distribution.phoneNumber,
        witnesses = distribution.witnesses?.map { WitnessModel(it) },
        userId = distribution.userId
    )
}
