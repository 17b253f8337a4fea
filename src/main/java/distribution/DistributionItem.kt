/*
 * Immutable item row holding its box tab, barcode, scopecard and box numbers, subtype, household
 * id and last action date.
 */
package distribution

import pl.velvenix.domain.common.distribution.types.DistributionBoxTab
import pl.velvenix.domain.common.types.ItemSubType

data class DistributionItem(
        val id: String,
        val boxTab: DistributionBoxTab,
        val barcode: String,
        val scopecardNumber: String,
        val boxNumber: String,
        val subType: ItemSubType,
        val householdId: String,
        val lastActionDate: String
)
