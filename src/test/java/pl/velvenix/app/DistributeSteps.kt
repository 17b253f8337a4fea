package pl.velvenix.app

import android.widget.GridView
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.MainActivity
import pl.velvenix.wfppit.ui.teldatix.distribute.Document

/**
 * On the generic distribution flow's distribute screen, the personal ID document opens the scanner, where the collector's
 * [idNumber] is typed and confirmed.
 */
fun MainActivity.identifyByPersonalId(idNumber: String) {
    shows(R.id.distributeScreen)
    val grid = view(R.id.gridView) as GridView
    val personalId = (0 until grid.adapter.count).first { (grid.adapter.getItem(it) as Document).type == "PERSONAL_ID" }
    grid.adapter.getView(personalId, null, grid).performClick()
    shows(R.id.distributeScannerScreen)
    type(idNumber)
}

/**
 * On the generic distribution flow's distribute screen, the case number (the household ID document) opens the scanner,
 * where [caseNumber] is typed and confirmed.
 */
fun MainActivity.identifyByCaseNumber(caseNumber: String) {
    shows(R.id.distributeScreen)
    val grid = view(R.id.gridView) as GridView
    val householdId = (0 until grid.adapter.count).first { (grid.adapter.getItem(it) as Document).type == "HOUSEHOLD_ID" }
    grid.adapter.getView(householdId, null, grid).performClick()
    shows(R.id.distributeScannerScreen)
    type(caseNumber)
}
