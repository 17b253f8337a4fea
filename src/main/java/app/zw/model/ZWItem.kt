/*
 * Box item record combining a barcode, scopecard and box numbers, a household id, a box tab and a
 * phase. The lastActionDate is a plain string.
 */
package app.zw.model

import pl.velvenix.domain.countries.zw.types.ZWBoxTab
import pl.velvenix.domain.countries.zw.types.ZWItemPhase

data class ZWItem(
        val id: String,
        val boxTab: ZWBoxTab,
        val barcode: String,
        val scopecardNumber: String,
        val boxNumber: String,
        val householdId: String,
        val lastActionDate: String,
        val phase: ZWItemPhase
)
