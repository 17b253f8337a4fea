/*
 * Defines two constants, EDIT and ADD, with no fields or behavior.
 */
package pl.velvenix.domain.countries.zw.types

enum class ZWBeneficiaryDocumentOperationType {
    EDIT,
    ADD
}
