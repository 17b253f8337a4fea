/*
 * Holds one serializable distribution record with recipient identity, contact details, witnesses
 * and user, with both dates encoded through DateSerializer.
 */
package pl.velvenix.wfppit.domain.model

import java.util.Date
import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.utils.DateSerializer

/**
 * Only date, paymentInstrumentId and userId lack defaults, so kotlinx decoding requires them,
 * though userId may be null; id is the only var, so it can be set after construction.
 */
@Serializable
data class Distribution(

        @Serializable(with = DateSerializer::class)
        val date: Date,
        val householdId: String? = null,
        val paymentInstrumentId: String,
        val beneficiaryId: String? = null,
        val beneficiaryDocument: BeneficiaryDocument? = null,
        val idType: String? = null,
        val idNumber: String? = null,

        val name: String? = null,
        val firstName: String? = null,
        val lastName: String? = null,
        @Serializable(with = DateSerializer::class)
        val birthDate: Date? = null,
        val gender: String? = null,
        val phoneNumber: String? = null,

        val witnesses: List<Witness>? = null,
        val userId: String?,
        var id: Int? = null

)
