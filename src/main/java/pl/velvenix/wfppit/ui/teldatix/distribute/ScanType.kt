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
    FINGERPRINT_SCANNER;

    companion object {
        /** Scans that may come from the NFC reader as well as from the camera. */
        val nfcScanTypes: Set<ScanType> = setOf(CARD_SCAN)

        /** Scans for which the scanner screen offers the camera/NFC switch. */
        val scanMethodToggleTypes: Set<ScanType> = nfcScanTypes

        /** The scan types under the shorter names the view models route by. */
        val CARD = CARD_SCAN
        val CARD_MAILER = CARD_MAILER_SCAN
        val PIN = PIN_SCAN
        val DOCUMENT = VERIFICATION_METHOD_DOCUMENT_SCAN
        /** A unique identifier scanned on the unique-identifier screen, checked against the beneficiary's household. */
        val VALIDATE_DOCUMENT = UNIQUE_IDENTIFIER_SCAN
        val EXISTING_CARD_NUMBER = CARD_SCAN
    }
}
