package basket

/**
 * How the editable basket rows take input: whether decimals may be typed, whether a quantity may
 * go past the item's starting quantity (limitQuantity caps typing and plus, limitToAvailable
 * disables plus at the start), how many characters the input takes, an optional fixed step for
 * plus and minus, and how many columns the basket shows.
 */
data class BasketViewConfig(
    val allowDecimals: Boolean,
    val limitQuantity: Boolean,
    val maxLength: Int,
    val fixedStep: Int? = null,
    val limitToAvailable: Boolean = false,
    val columnCount: Int = 1
)
