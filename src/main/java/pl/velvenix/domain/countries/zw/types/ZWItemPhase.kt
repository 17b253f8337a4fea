/*
 * Defines two constants, ACTIVE and REPLACED, with no fields or behavior.
 */
package pl.velvenix.domain.countries.zw.types

enum class ZWItemPhase {
    ACTIVE,
    REPLACED
}
