/*
 * Pairs an item record with an integer count of items.
 */
package app.data.entities

data class ItemGroupedByBoxEntity(
    val itemEntity: ItemEntity,
    val itemsCount: Int
)
