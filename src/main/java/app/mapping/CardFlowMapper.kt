/*
 * Declares conversion of one item into card flow data.
 */
package app.mapping

import app.beneficiary.BFItem
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.BFCardFlowData

interface CardFlowMapper {
        fun toCardFlowData(item: BFItem): BFCardFlowData
}
