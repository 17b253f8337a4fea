package pl.velvenix.wfppit.ui.teldatix.distribute

/**
 * Which scanner a screen shows or a scanned code came from: the camera or the NFC reader, and on
 * the distribution and add/return screens the item that was scanned.
 */
enum class ScannerViewType {
    CAMERA,
    NFC,
    BOX,
    CARD,
    CARD_MAILER,
    PIN
}
