/*
 * Defines two constants, ACTIVE and REPLACED, with no fields or behavior.
 */
package pl.velvenix.domain.countries.bf.types

enum class BFItemPhase {
    ACTIVE,
    REPLACED
}
