/*
 * Serializable network payload for a beneficiary document with its id number, id type and activity
 * log action. The secondary constructor copies these three fields from the domain
 * BeneficiaryDocument.
 */
package pl.velvenix.wfppit.data.network.model

import kotlinx.serialization.Serializable
import pl.velvenix.wfppit.domain.model.BeneficiaryDocument

@Serializable
data class BeneficiaryDocumentModel(
    val idNumber: String,
    val idType: String,
    val activityLogAction: String
) {
    constructor(document: BeneficiaryDocument) : this(
        idNumber = document.idNumber,
        idType = document.idType,
        activityLogAction = document.activityLogAction
    )
}
