/*
 * What a BF distribution did to a document: edited or added.
 */
package pl.velvenix.domain.countries.bf.types

enum class BFBeneficiaryDocumentOperationType {
    EDIT,
    ADD
}
