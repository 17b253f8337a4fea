/*
 * Pairs a household's nullable name and id number with its lost payment instruments.
 */
package app.payment

data class LostItemsData(
    val householdName: String?,
    val idNumber: String?,
    val paymentInstruments: List<LostPaymentInstrument>
)
