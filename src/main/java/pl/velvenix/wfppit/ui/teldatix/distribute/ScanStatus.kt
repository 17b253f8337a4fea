package pl.velvenix.wfppit.ui.teldatix.distribute

/** The elements already scanned in one distribution (DistributeSharedData.scannedElements). */
enum class ScanStatus {
    BENEFICIARY_SCANNED,
    CARD_SCANNED,
    PIN_SCANNED
}
