package pl.velvenix.database.types

/** An item's sub-type, as stored in the item table's subType column. Stored by name. */
enum class ItemSubTypeEntity {
    CARD, SCOPECARD, SCOPECARD_LIGHT, BANK_CARD, PIN,
}
