/*
 * Holds a named allowance amount with its unit and renders it as text.
 */
package pl.velvenix.wfppit.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class DisbursementAllowance(
    val name: String,
    val amount: Double,
    val unit: String,
) {
    /**
     * Trims trailing zeros, then a trailing dot, from the amount, so "rice", 3.0, "kg" gives "rice
     * 3 kg".
     */
    fun format(): String {
        return StringBuilder().append(name).append(" ").append(amount.toString().dropLastWhile { it == '0' }.dropLastWhile { it == '.' }).append(" ").append(unit).toString()
    }
}
