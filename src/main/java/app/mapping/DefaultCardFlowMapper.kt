/*
 * Maps a card item into card flow data through the card mapper interface, with no state and no
 * lookups.
 */
package app.mapping

import app.beneficiary.BFItem
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFCardFlowData

/**
 * Has no fields, so every instance behaves the same.
 */
class DefaultCardFlowMapper : CardFlowMapper {
        /**
         * All fields are copied one-to-one.
         */
        override fun toCardFlowData(item: BFItem): BFCardFlowData =
        BFCardFlowData(
            id = item.id,
            barcode = item.barcode,
            scopecardNumber = item.scopecardNumber,
            boxNumber = item.boxNumber,
            householdId = item.householdId,
            lastActionDate = item.lastActionDate
    )
}
