/*
 * Lost instrument with a barcode and an optional date, where the mutable isSelected starts false.
 */
package app.payment

data class LostPaymentInstrument(val barcode: String, val distributedOn: String?, var isSelected: Boolean = false)
