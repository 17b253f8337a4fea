/*
 * Serializable record of a new beneficiary's contact and household details, plus a status read and
 * written by a custom serializer.
 */
package pl.velvenix.wfppit.data.network.model.countries.ps

import kotlinx.serialization.Serializable
import pl.velvenix.codified.enums.CodifiedEnum
import pl.velvenix.wfppit.domain.model.Status

@Serializable
data class LNSNewBeneficiaryModel(
    val name: String,
    val phone: String,
    val householdName: String,
    val householdChildren: Int,
    @Serializable(with = Status.StatusSerializer::class)
    val lnsStatus: CodifiedEnum<Status, String>,
    val alternateId: Int? = null,
)
