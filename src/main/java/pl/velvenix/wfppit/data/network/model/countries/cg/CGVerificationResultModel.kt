/*
 * Builds the serializable upload form of a batch of domain verification results. The secondary
 * constructor lifts the cycle and site ids from the batch and maps each entry, in order, to a
 * network VerificationResult, so the result list keeps the batch order.
 */
package pl.velvenix.wfppit.data.network.model.countries.cg

import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.domain.model.countries.cg.CGVerificationResult

@Serializable
data class CGVerificationResultModel(
    val verificationCycleId: String,
    val verificationSiteId: String,
    val verificationResults: List<VerificationResult>
) {
    // Cycle and site ids are taken from the first result; the list must not be empty.
    constructor(verificationResult: List<CGVerificationResult>) : this(
        verificationCycleId = verificationResult.first().verificationCycleId,
        verificationSiteId = verificationResult.first().verificationSiteId,
        verificationResults = verificationResult.map {
           // Status, reason and verificationPerson are sent as their codes, and a missing reason
           // or person stays null; idNumber goes into the document field.
           VerificationResult(
                it.verificationId,
                it.idNumber,
                it.cardNumber,
               it.status.code,
               reason = it.reason?.code,
                it.comment,
               verificationPerson = it.verificationPerson?.code,
                it.userId,
                it.date,
            )
        }
       )
}
