package pl.velvenix.wfppit.utils.camera

import android.graphics.Point
import android.graphics.Rect
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource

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
    var nfcReader: ((String) -> Unit)? = null

    /**
     * The camera reads a barcode with this text and format (-1 when the format is unknown). The
     * code stays in view, so it is decoded on consecutive frames, each handed to the analyzer's
     * result handling, until its last three reads agree (at most three frames).
     */
    fun scanBarcode(text: String, format: Int = -1) {
        val analyzer = analyzer ?: return
        val barcodes = listOf(Barcode(DecodedBarcode(text, format)))
        val onFrame = BarcodeFrameHandler(analyzer)
        var frames = 0
        do {
            onFrame(barcodes)
            frames++
        } while (frames < 3 && !analyzer.recentScans.scans.let { it.size == 3 && it.all { scan -> scan == it.last() } })
    }

    /** The NFC reader reads a tag with this id (hex, as TagDiscoveryListener passes it on). */
    fun readTag(tagId: String) {
        nfcReader?.invoke(tagId)
    }

    /** What the decoder reports for a code: its text as raw and display value, and its format. */
    private class DecodedBarcode(private val text: String, private val barcodeFormat: Int) : BarcodeSource {
        override fun getFormat(): Int = barcodeFormat
        override fun getValueType(): Int = Barcode.TYPE_TEXT
        override fun getBoundingBox(): Rect? = null
        override fun getCalendarEvent(): Barcode.CalendarEvent? = null
        override fun getContactInfo(): Barcode.ContactInfo? = null
        override fun getDriverLicense(): Barcode.DriverLicense? = null
        override fun getEmail(): Barcode.Email? = null
        override fun getGeoPoint(): Barcode.GeoPoint? = null
        override fun getPhone(): Barcode.Phone? = null
        override fun getSms(): Barcode.Sms? = null
        override fun getUrl(): Barcode.UrlBookmark? = null
        override fun getWifi(): Barcode.WiFi? = null
        override fun getDisplayValue(): String = text
        override fun getRawValue(): String = text
        override fun getRawBytes(): ByteArray = text.toByteArray()
        override fun getCornerPoints(): Array<Point>? = null
    }
}
