/*
 * Holds collector identity and contact fields, all nullable and defaulting to null when omitted.
 */
package app.payment

data class Collector(
    val birthDate: String? = null,
    val idType: String? = null,
    val gender: String? = null,
    val householdId: String? = null,
    val name: String? = null,
    val idNumber: String? = null,
    val phoneNumber: String? = null
)
