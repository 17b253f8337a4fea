/*
 * Wraps a single last distribution date, held as a string.
 */
package app.payment

data class SucceededDistribution(val lastDistributionDate: String)
