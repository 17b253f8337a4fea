package pl.velvenix.wfppit.ui.teldatix.distribute

/**
 * The scan kinds the NE search-by view model routes a scanned code by: a card, or the
 * beneficiary's identity document. They are the ScanType values its listeners set.
 */
object ScanResultType {
    val CARD = ScanType.CARD_SCAN
    val BENEFICIARY_ID = ScanType.VERIFICATION_METHOD_DOCUMENT_SCAN
}
