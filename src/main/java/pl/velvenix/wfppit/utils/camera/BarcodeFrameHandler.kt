package pl.velvenix.wfppit.utils.camera

import com.google.mlkit.vision.barcode.common.Barcode

internal class BarcodeFrameHandler(
  private val analyzer: BarcodeAnalyzer
): Function1<List<Barcode>, Unit> {
  public override fun invoke(barcodes: List<Barcode>): Unit {
    val barcodeFormat: Int
    if (barcodes.isEmpty()) return
    // Formats above 0x1000 or equal to zero are treated as unknown (-1)
    val format = barcodes.first().format
    if (format > 0x1000 || format == 0) {
      barcodeFormat = -1
    }
    else {
      barcodeFormat = format
    }
    // The raw value wins; the display value is read only when that is null.
    var barcodeText = barcodes.firstOrNull()?.rawValue?.trim()?.toString() ?: barcodes.firstOrNull()?.displayValue?.trim()?.toString()
    val barcodeRegex = analyzer.barcodeRegex
    if (barcodeText != null && barcodeRegex != null) {
      val regex: Regex = Regex(barcodeRegex)
      val matchResult: MatchResult? = regex.find(barcodeText)
      if (matchResult != null) {
        // Only the first match is kept, with every '#' removed; without a match the full text
        // passes through.
        barcodeText = matchResult.value.replace("#","")
      }
    }
    analyzer.logger.info("Scanned barcode: {}", barcodeText)
    // Null text is logged above before returning.
    if (barcodeText == null) return
    val barcodeResult: BarcodeResult = BarcodeResult(barcodeText, barcodeFormat)
    // Report the barcode only once the last three scans all read the same text
    if (synchronized(analyzer.recentScans) {
      if (analyzer.recentScans.scans.size == 3) {
        analyzer.recentScans.scans.removeAt(0)
      }
      // An empty text is not stored but still evicts the oldest scan, so reporting waits for three
      // matching scans again.
      if (barcodeText.length > 0) {
        analyzer.recentScans.scans.add(barcodeText)
      }
      analyzer.recentScans.scans.all { scan ->
        scan == barcodeText
      } && analyzer.recentScans.scans.size == 3
    }) {
      analyzer.listener(barcodeResult)
    }
  }
}
