package pl.velvenix.wfppit.ui.common.scannerutils

/**
 * What the add/return scanner does with the scanned boxes and cards: add them to the site, return
 * them, move them to another site (first wave), or undo their distribution.
 */
enum class ScannerActionType {
    ADD_CARDS,
    REMOVE_CARDS,
    FIRST_WAVE_ADD_RETURN_CD_SITE_CHANGE,
    UNDO_DISTRIBUTION
}
