package pl.velvenix.wfppit.data.network

import app.data.entities.ItemEntity
import distribution.DistributionItem
import pl.velvenix.domain.common.distribution.types.DistributionBoxTab
import pl.velvenix.domain.common.types.ItemSubType

/**
 * A stored item as the distribution screens and use cases read it; tab and sub type keep their
 * names, the phase is not carried over.
 */
fun ItemEntity.toDistributionItem() = DistributionItem(
    id = id,
    boxTab = DistributionBoxTab.valueOf(boxTab.name),
    barcode = barcode,
    scopecardNumber = scopecardNumber,
    boxNumber = boxNumber,
    subType = ItemSubType.valueOf(subType.name),
    householdId = householdId,
    lastActionDate = lastActionDate,
)
