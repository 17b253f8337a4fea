package pl.velvenix.wfppit.ui.common.customviews.basketview

import basket.BasketItem

/**
 * A basket listener that also answers how the items may be edited: counts, transfers between
 * items, whether the basket is closed and the labels of the values. A screen that shows the basket
 * read-only answers closed and not editable; it does not follow the selection.
 */
interface BasketViewListener : BasketView.BasketViewListener {
    fun onItemCountChanged(index: Int, newMax: Int)

    fun onItemTransfer(fromTransferIndex: Int, valueToTransfer: Int?, toTransferIndex: Int)

    fun isClosed(): Boolean

    fun valueLabelInitPattern(fromTransferIndex: Int): String

    fun canEditValue(index: Int): Boolean

    fun labelResourceId(itemIndex: Int): Int?

    override fun onSelectedBasketItemsChanged(selectedBasketItems: List<BasketItem>) {}
}
