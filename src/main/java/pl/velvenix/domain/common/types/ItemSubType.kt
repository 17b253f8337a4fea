/*
 * Domain item sub types; toItemSubTypeEntity maps them to stored ones by name.
 */
package pl.velvenix.domain.common.types

enum class ItemSubType {
    BANK_CARD,
    CARD,
    PIN,
    SCOPECARD,
    SCOPECARD_LIGHT
}
