package mappers

import pl.velvenix.database.types.BoxTabEntity
import pl.velvenix.domain.common.distribution.types.DistributionBoxTab

/**
 * The stored tab of an item; both enums name the same tabs.
 */
fun DistributionBoxTab.toBoxTabEntity(): BoxTabEntity = BoxTabEntity.valueOf(name)
