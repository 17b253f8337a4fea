package mappers

import pl.velvenix.database.types.ItemSubTypeEntity
import pl.velvenix.domain.common.types.ItemSubType

/**
 * The stored sub type of an item; both enums name the same sub types.
 */
fun ItemSubType.toItemSubTypeEntity(): ItemSubTypeEntity = ItemSubTypeEntity.valueOf(name)
