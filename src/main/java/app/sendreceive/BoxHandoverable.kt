/*
 * Pairs a box barcode, an optional date and excluded item barcodes.
 */
package app.sendreceive

data class BoxHandoverable(val excludedItemsBarcodes: MutableList<String>,
                           val boxBarcodeValue: String,
                           val date: String?)
