package pl.velvenix.database.types

/** Which tab of a box an item sits in, as stored in the item table's boxTab column. Stored by name. */
enum class BoxTabEntity {
    FOR_DISTRIBUTION, DISTRIBUTED,
}
