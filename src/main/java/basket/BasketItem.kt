package basket

import java.math.BigDecimal
import pl.velvenix.wfppit.domain.model.DisbursementAllowance

/**
 * One row of a basket: an allowance with the quantity to hand out and whether it is ticked. The
 * quantity starts at the allowance's amount without trailing zeros (25.0 is 25, which the
 * whole-number basket input takes); the basket rows change it and the selection in place.
 */
class BasketItem(val allowance: DisbursementAllowance, var isSelected: Boolean) {
    val name: String
        get() = allowance.name
    val unit: String
        get() = allowance.unit
    var quantity: BigDecimal = BigDecimal(allowance.amount.toString()).stripTrailingZeros().let { it.setScale(maxOf(it.scale(), 0)) }

    fun quantityText(): String = quantity.stripTrailingZeros().toPlainString()
}
