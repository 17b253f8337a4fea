/*
 * Domain item kinds, named like ItemTypeEntity's constants.
 */
package pl.velvenix.domain.common.types

enum class ItemType {
    BANK_CARDS_AND_PINS,
    VIBES_CARDS,
    SCOPECARD,
    SCOPECARD_LIGHT
}
