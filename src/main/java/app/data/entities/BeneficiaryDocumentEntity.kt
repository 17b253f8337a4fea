/*
 * Pairs a document number and type with an operation type, plus an optional id and distribution
 * id.
 */
package app.data.entities

import pl.velvenix.database.types.BeneficiaryDocumentOperationTypeEntity

data class BeneficiaryDocumentEntity(
    val id: Int?,
    val idNumber: String,
    val idType: String,
    val operationType: BeneficiaryDocumentOperationTypeEntity,
    val documentDistributionId: Int?
) {
    /**
     * Builds a record whose id and distribution id are both null.
     */
    constructor(
        idNumber: String,
        idType: String,
        operationType: BeneficiaryDocumentOperationTypeEntity
    ) : this(null, idNumber, idType, operationType, null)
}
