package pl.velvenix.database.types

/** The kind of item a device daily counter counts, as stored in device_daily_counter. Stored by name. */
enum class ItemTypeEntity {
    BANK_CARDS_AND_PINS, VIBES_CARDS, SCOPECARD, SCOPECARD_LIGHT,
}
