package pl.velvenix.database.types

/** What a distribution did to a beneficiary's document, as stored in beneficiary_document.operationType. Stored by name. */
enum class BeneficiaryDocumentOperationTypeEntity {
    EDIT, ADD,
}
