package pl.velvenix.wfppit.utils.camera

/**
 * Stand-in for the scanning devices, which this host does not have: the camera's barcode reader
 * (CameraX frames decoded by ML Kit) and the NFC reader. A run or a test hands it a code, and it
 * reaches the scanner the open screen started, so that screen's own result handling runs.
 */
object ScannerDevice {
    @Volatile
    internal var analyzer: BarcodeAnalyzer? = null

    /** The tag handler of the NFC reader that the open screen created (NFCUtils). */
    @Volatile
    var nfcReader: ((String?) -> Unit)? = null

    /** The camera reads a barcode with this text and format (-1 when the format is unknown). */
    fun scanBarcode(text: String, format: Int = -1) {
        analyzer?.listener?.invoke(BarcodeResult(text, format))
    }

    /** The NFC reader reads a tag with this id (hex, as TagDiscoveryListener passes it on). */
    fun readTag(tagId: String) {
        nfcReader?.invoke(tagId)
    }
}
