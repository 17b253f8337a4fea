package pl.velvenix.wfppit.ui.teldatix.distribute

/**
 * What the distribution flow is scanning next: the screens start a scan with one of these and the
 * view models route the scanned code by it.
 */
enum class ScanType {
    CARD_SCAN,
    CARD_MAILER_SCAN,
    PIN_SCAN,
    VERIFICATION_METHOD_DOCUMENT_SCAN,
    BENEFICIARY_IDENTIFICATION_SCAN,
    UNIQUE_IDENTIFIER_SCAN,
    FINGERPRINT_SCANNER,
    VALIDATE_DOCUMENT;

    companion object {
        /** Scans that may come from the NFC reader as well as from the camera. */
        val nfcScanTypes: Set<ScanType> = setOf(CARD_SCAN)

        /** Scans for which the scanner screen offers the camera/NFC switch. */
        val scanMethodToggleTypes: Set<ScanType> = nfcScanTypes
    }
}
