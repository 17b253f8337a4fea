package app.mapping

import app.beneficiary.BFItem
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFCardFlowData

class DefaultCardFlowMapper : CardFlowMapper {
        /**
         * All fields are copied one-to-one, except that lastActionDate becomes
         * lastTransactionDate.
         */
        override fun toCardFlowData(item: BFItem): BFCardFlowData =
        BFCardFlowData(
            id = item.id,
            barcode = item.barcode,
            scopecardNumber = item.scopecardNumber,
            boxNumber = item.boxNumber,
            householdId = item.householdId,
            lastTransactionDate = item.lastActionDate
    )
}
