/*
 * Maps each barcode kind to the hyphenated text held in its value property.
 */
package pl.velvenix.wfppit.data.network

enum class BarcodeType(val value: String) {
    SERIAL_NUMBER("serial-number"),
    SCOPECARD_NUMBER("scopecard-number")
}
