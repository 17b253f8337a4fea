/*
 * Defines two constants, FOR_DISTRIBUTION and DISTRIBUTED, with no fields or behavior.
 */
package pl.velvenix.domain.countries.zw.types

enum class ZWBoxTab {
    FOR_DISTRIBUTION,
    DISTRIBUTED
}
