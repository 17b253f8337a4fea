/*
 * Maps each domain item type to the database entity constant of the same name; the when lists
 * every constant, so there is no fallback branch.
 */
package keys

import pl.velvenix.database.types.ItemTypeEntity
import pl.velvenix.domain.common.types.ItemType

fun ItemType.toItemTypeEntity(): ItemTypeEntity {
  return when(this) {
    ItemType.BANK_CARDS_AND_PINS -> ItemTypeEntity.BANK_CARDS_AND_PINS
    ItemType.VIBES_CARDS -> ItemTypeEntity.VIBES_CARDS
    ItemType.SCOPECARD -> ItemTypeEntity.SCOPECARD
    ItemType.SCOPECARD_LIGHT -> ItemTypeEntity.SCOPECARD_LIGHT
  }
}
