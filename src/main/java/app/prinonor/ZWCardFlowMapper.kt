/*
 * Contract for turning a ZWItem into card flow data.
 */
package app.prinonor

import app.zw.model.ZWItem
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWCardFlowData

interface ZWCardFlowMapper {
    fun map(item: ZWItem): ZWCardFlowData
}
