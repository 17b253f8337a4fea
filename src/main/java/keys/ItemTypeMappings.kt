/*
 * Converts item types between the network model and the domain in both directions, constant by
 * constant with matching names, so a round trip returns the same value.
 */
package keys

import pl.velvenix.domain.common.types.ItemType
import pl.velvenix.network.common.sendandreceive.types.ItemTypeModel

fun ItemTypeModel.toItemType(): ItemType = when(this) {
  ItemTypeModel.BANK_CARDS_AND_PINS -> ItemType.BANK_CARDS_AND_PINS
  ItemTypeModel.VIBES_CARDS -> ItemType.VIBES_CARDS
  ItemTypeModel.SCOPECARD -> ItemType.SCOPECARD
  ItemTypeModel.SCOPECARD_LIGHT -> ItemType.SCOPECARD_LIGHT
}

fun ItemType.toItemTypeModel(): ItemTypeModel {
  return when(this) {
    ItemType.BANK_CARDS_AND_PINS -> ItemTypeModel.BANK_CARDS_AND_PINS
    ItemType.VIBES_CARDS -> ItemTypeModel.VIBES_CARDS
    ItemType.SCOPECARD -> ItemTypeModel.SCOPECARD
    ItemType.SCOPECARD_LIGHT -> ItemTypeModel.SCOPECARD_LIGHT
  }
}
