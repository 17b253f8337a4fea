package pl.velvenix.database.types

/** Whether an item is in use or has been replaced, as stored in the item table's phase column. Stored by name. */
enum class ItemPhaseEntity {
    ACTIVE, REPLACED,
}
