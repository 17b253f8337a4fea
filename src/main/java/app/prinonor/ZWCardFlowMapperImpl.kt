/*
 * Copies a ZWItem field for field into ZWCardFlowData: id, barcode, scopecard and box numbers,
 * household id and last action date. No field is transformed or checked.
 */
package app.prinonor

import app.zw.model.ZWItem
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWCardFlowData

class ZWCardFlowMapperImpl : ZWCardFlowMapper {
    override fun map(item: ZWItem): ZWCardFlowData =
        ZWCardFlowData(
            id = item.id,
            barcode = item.barcode,
            scopecardNumber = item.scopecardNumber,
            boxNumber = item.boxNumber,
            householdId = item.householdId,
            lastActionDate = item.lastActionDate,
        )
}
