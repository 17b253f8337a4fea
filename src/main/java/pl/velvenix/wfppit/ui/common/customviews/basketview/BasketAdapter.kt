/*
 * Turns a list of basket items into RecyclerView rows, where the single basket item type given at
 * construction picks the layout and holder for every row. Creation builds the holder for that type
 * and gives the checkable and editable holders the listener and the shared isAnyItemSelected
 * producer. Binding hands each item to its holder through ItemClickListener.
 */
package pl.velvenix.wfppit.ui.common.customviews.basketview

import adapter.BasketItemViewHolder
import adapter.EditableBasketItemViewHolder
import adapter.CheckableItemViewHolder
import adapter.QuantityViewHolder
import adapter.SimpleItemViewHolder
import adapter.TextItemViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import basket.BasketItem
import basket.BasketViewConfig
import java.math.BigDecimal
import store.StoreProducer
import pl.velvenix.wfppit.cbt.databinding.LayoutEditableWithInputBacketCheckboxItemBinding
import pl.velvenix.wfppit.cbt.databinding.LayoutSelectableBasketCheckboxItemBinding
import pl.velvenix.wfppit.cbt.databinding.LayoutSimpleGridBasketItemBinding
import pl.velvenix.wfppit.cbt.databinding.LayoutSimpleLinearBasketItemBinding
import app.ui.binding.QuantityEditableBasketCheckboxItemBinding

class BasketAdapter(
    private val basketItemType: BasketView.BasketItemType,
    private val inputHandler: BasketViewConfig
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<BasketItem> = emptyList()
    /**
     * Must be assigned before the first checkable or editable holder is created, because
     * onCreateViewHolder reads it there; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: BasketView.BasketSelectionListener

    /**
     * The lambda reads the current items each time it runs and counts an item only when it is
     * selected and its quantity is above zero, so a selected item with quantity 0 does not count.
     */
    val isAnyItemSelected = StoreProducer { items.any { item -> item.isSelected && item.quantity > BigDecimal.ZERO } }

    override fun getItemViewType(position: Int): Int {
        // Every position returns the same value, so all rows share one view type, which
        // onCreateViewHolder maps back with values()[viewType].
        return basketItemType.ordinal
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder must implement ItemClickListener or the cast throws ClassCastException; a
        // reused holder gets its new item here.
        val item = items[position]
        (holder as ItemClickListener).onItemClick(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (BasketView.BasketItemType.values()[viewType]) {
            BasketView.BasketItemType.SIMPLE_LINEAR -> {
                val view = LayoutSimpleLinearBasketItemBinding.inflate(layoutInflater, parent, false)
                SimpleItemViewHolder(view)
            }
            BasketView.BasketItemType.SIMPLE_GRID -> {
                val view = LayoutSimpleGridBasketItemBinding.inflate(layoutInflater, parent, false)
                TextItemViewHolder(view)
            }
            BasketView.BasketItemType.LINEAR_CHECKABLE -> {
                val view = LayoutSelectableBasketCheckboxItemBinding.inflate(layoutInflater, parent, false)
                CheckableItemViewHolder(view, listener, isAnyItemSelected)
            }
            BasketView.BasketItemType.EDITABLE -> {
                val view = QuantityEditableBasketCheckboxItemBinding.inflate(layoutInflater, parent, false)
                BasketItemViewHolder(view, listener, isAnyItemSelected)
            }
            BasketView.BasketItemType.EDITABLE_DEFAULT_0 -> {
                val view = QuantityEditableBasketCheckboxItemBinding.inflate(layoutInflater, parent, false)
                QuantityViewHolder(view, listener, isAnyItemSelected)
            }
            // The only type that also receives the BasketViewConfig given as inputHandler.
            BasketView.BasketItemType.EDITABLE_WITH_INPUT -> {
                val view = LayoutEditableWithInputBacketCheckboxItemBinding.inflate(layoutInflater, parent, false)
                EditableBasketItemViewHolder(view, listener, isAnyItemSelected, inputHandler)
            }
        }
    }

    /**
     * The contract through which the adapter delivers each bound item to its holder.
     */
    interface ItemClickListener {
        fun onItemClick(item: BasketItem)
    }
}
