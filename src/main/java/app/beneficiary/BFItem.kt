/*
 * Holds one distribution item record: its id and barcode, box tab and number, household, scope
 * card number, last action date and phase.
 */
package app.beneficiary

import pl.velvenix.domain.countries.bf.types.BFBoxTab
import pl.velvenix.domain.countries.bf.types.BFItemPhase

data class BFItem(
        val id: String,
        val boxTab: BFBoxTab,
        val barcode: String,
        val scopecardNumber: String,
        val boxNumber: String,
        val householdId: String,
        val lastActionDate: String,
        val phase: BFItemPhase
)
