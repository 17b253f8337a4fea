package pl.velvenix.wfppit.utils.camera

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Reads barcodes for CameraUtils. Decoding the camera's frames is the device's work, which
 * ScannerDevice stands in for here: frames are released, and the codes it hands over reach
 * [listener].
 */
class BarcodeAnalyzer(
    val barcodeRegex: String?,
    val listener: (BarcodeResult) -> Unit
) : ImageAnalysis.Analyzer {
    val logger: Logger = LoggerFactory.getLogger(BarcodeAnalyzer::class.java)

    /** The last texts read, so that a code is reported once three reads agree. */
    val recentScans = RecentScans()

    class RecentScans {
        val scans: MutableList<String> = mutableListOf()
    }

    init {
        ScannerDevice.analyzer = this
    }

    override fun analyze(image: ImageProxy) {
        image.close()
    }
}
