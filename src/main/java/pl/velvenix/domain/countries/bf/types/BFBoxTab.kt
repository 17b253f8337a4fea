/*
 * BF box tabs, named like BoxTabEntity's constants.
 */
package pl.velvenix.domain.countries.bf.types

enum class BFBoxTab {
    FOR_DISTRIBUTION,
    DISTRIBUTED
}
