package pl.velvenix.wfppit.utils.camera

/** A barcode read by the scanner: its text and its format code (-1 when unknown). */
data class BarcodeResult(val value: String, val format: Int)
