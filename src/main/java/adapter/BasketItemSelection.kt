package adapter

import basket.BasketItem

/** The rows read and write the item's selection under this name. */
var BasketItem.selected: Boolean
    get() = isSelected
    set(value) {
        isSelected = value
    }

/** The line under the item's name: its quantity and unit. */
fun BasketItem.subtitle(): String = "${quantityText()} $unit"
