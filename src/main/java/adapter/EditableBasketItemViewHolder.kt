/*
 * Binds a basket item into an editable row, where the quantity is typed into binding.unit or
 * changed with the minus, plus and checkbox controls. onItemClick captures the item's quantity as
 * initialQuantity and passes it to every helper and listener so they can compare against it.
 * bindQuantity turns the current quantity and selection into text, colours and enabled states.
 * QuantityTextWatcher and QuantityFocusListener hold this holder and call back into accentText,
 * disableViews and binding. Order matters: the old watcher comes off before any setText, and the
 * new one goes on last.
 */
package adapter

import android.graphics.Color
import android.graphics.PorterDuff
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import androidx.recyclerview.widget.RecyclerView
import basket.BasketItem
import basket.BasketViewConfig
import java.math.BigDecimal
import pl.velvenix.wfppit.cbt.databinding.LayoutEditableWithInputBacketCheckboxItemBinding
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.common.customviews.basketview.BasketAdapter
import pl.velvenix.wfppit.ui.common.customviews.basketview.BasketView.BasketSelectionListener
import androidx.core.content.ContextCompat
import store.StoreProducer

class EditableBasketItemViewHolder(val binding: LayoutEditableWithInputBacketCheckboxItemBinding, val listener: BasketSelectionListener, val isAnyItemSelected: StoreProducer<Boolean>, val basketViewConfig: BasketViewConfig) : RecyclerView.ViewHolder(binding.root), BasketAdapter.ItemClickListener {

    val context = binding.root.context

    /**
     * Watcher attached by the latest bind, kept so the next bind of this recycled holder can
     * detach it before rewriting the text.
     */
    private var quantityWatcher: TextWatcher? = null

    override fun onItemClick(item: BasketItem) {
        with(item) {
            // Captured before the unselected case zeroes quantity, so an unselected item bound
            // with 3 shows 0 while the helpers still compare against 3.
            val initialQuantity = quantity
            // Detached first so the setText calls below don't run a previous bind's watcher
            // against this item.
            this@EditableBasketItemViewHolder.quantityWatcher?.let { binding.unit.removeTextChangedListener(it) }
            binding.itemName.text = name
            binding.quantity.text = unit
            if (!selected) {
                quantity = BigDecimal.ZERO
            }
            binding.unit.setText(quantityText())
            bindQuantity(initialQuantity, binding, item)

            // The checkbox and plus button both get a QuantityClickListener, through constructors
            // that differ only in argument order.
            binding.checkbox.setOnClickListener(QuantityClickListener(item, initialQuantity, this@EditableBasketItemViewHolder))

            binding.minusButton.setOnClickListener { removeStep(item, initialQuantity) }
            binding.plusButton.setOnClickListener(QuantityClickListener(item, this@EditableBasketItemViewHolder, initialQuantity))

            with(binding.unit) {
                // Input passes DecimalInputFilter and a length cap of basketViewConfig.maxLength.
                // The watcher is added only after the text above is set, so binding does not
                // trigger it.
                filters = arrayOf(DecimalInputFilter(this@EditableBasketItemViewHolder, initialQuantity), InputFilter.LengthFilter(basketViewConfig.maxLength))
                this@EditableBasketItemViewHolder.quantityWatcher = QuantityTextWatcher(binding.unit, initialQuantity, this@EditableBasketItemViewHolder, item).also { addTextChangedListener(it) }
                onFocusChangeListener = QuantityFocusListener(binding.unit, item, this@EditableBasketItemViewHolder)
            }
        }
    }

    /**
     * Minus on a selected row: one step less. Quantity never goes below zero, so 0.5 minus a step
     * of 1 gives 0, and reaching zero deselects the item, matching the unchecked state.
     */
    fun removeStep(item: BasketItem, initialQuantity: BigDecimal) {
        if (item.isSelected) {
            // The step follows the current quantity's scale unless a fixed step is configured:
            // 2.35 steps by 0.01 to 2.34, and 4 steps by 1 to 3.
            val step = computeStep(item.quantity)
            if (item.quantity.minus(step).compareTo(BigDecimal.ZERO) < 0)
                item.quantity = BigDecimal.ZERO
            else
                item.quantity = item.quantity.minus(step)
            if (item.quantity <= BigDecimal.ZERO) {
                item.isSelected = false
            }
            // The setText inside bindQuantity also runs the attached QuantityTextWatcher, which
            // parses the shown text back into item.quantity.
            bindQuantity(initialQuantity, binding, item)
            listener.onSelectionChanged(isAnyItemSelected.produce())
        }
    }

    /**
     * A configured fixedStep takes precedence and is used as a whole number through toLong, so
     * fixedStep 5 steps by 5 whatever the quantity's scale. Otherwise the scale-based
     * QuantityViewHolder.computeStep applies.
     */
    fun computeStep(quantity: BigDecimal): BigDecimal {
        val forcedFixedStep = this.basketViewConfig.fixedStep
        if(forcedFixedStep !=null){
            return BigDecimal.valueOf(forcedFixedStep.toLong());
        }
        return QuantityViewHolder.computeStep(quantity)
    }

    /**
     * Wraps the whole text in an accent colour span and an underline span. Rows use this to mark a
     * quantity equal to initialQuantity.
     */
    fun accentText(it: String): SpannableString {
        val quantity = SpannableString(it)

        val blue = ForegroundColorSpan(context.getColor(R.color.colorAccent))
        val underline = UnderlineSpan()

        quantity.setSpan(blue, 0, quantity.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        quantity.setSpan(underline, 0, quantity.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return quantity
    }


    /**
     * Unselected look: minus, plus and the input are disabled, the checkbox shows unchecked, texts
     * turn black and both buttons turn dark gray. The checkbox's enabled state is left untouched.
     */
    fun disableViews(target: LayoutEditableWithInputBacketCheckboxItemBinding) {
        target.minusButton.isEnabled = false
        target.plusButton.isEnabled = false
        target.unit.isEnabled = false
        target.checkbox.setBackgroundResource(R.drawable.ic_unchecked)
        val blackColor = context.getColor(R.color.black)
        target.itemName.setTextColor(blackColor)
        target.unit.setTextColor(context.getColor(R.color.black))
        target.quantity.setTextColor(context.getColor(R.color.black))
        target.minusButton.setColorFilter(context.getColor(R.color.darkGray), PorterDuff.Mode.SRC_IN)
        target.plusButton.setColorFilter(context.getColor(R.color.darkGray), PorterDuff.Mode.SRC_IN)
    }

    /**
     * The accent check uses compareTo rather than equals, so 2.0 and 2.00 both count as the
     * initial value. It also needs a quantity above zero, so a zero initial is not highlighted.
     */
    fun bindQuantity(initialQuantity: BigDecimal, target: LayoutEditableWithInputBacketCheckboxItemBinding, item: BasketItem) {
        val quantity = item.quantity
        if (initialQuantity.compareTo(quantity) == 0 && item.quantity.compareTo(BigDecimal.ZERO) > 0) {
            val quantityToShow: SpannableString = accentText(quantity.toPlainString())
            target.unit.setText(quantityToShow)
        } else {
            target.unit.setTextColor(Color.BLACK)
            target.unit.setText(quantity.toPlainString())
        }
        target.checkbox.isEnabled = true
        if (item.selected) {
            target.unit.isEnabled = true
            // && binds tighter than ||. Plus is off when the limit applies and quantity has
            // reached initial, or when initial is zero or less. With limitToAvailable, initial 3
            // and quantity 3, plus is off; at quantity 2 it is on.
            if (basketViewConfig.limitToAvailable && item.quantity >= initialQuantity || initialQuantity <= BigDecimal.ZERO) {
                target.plusButton.isEnabled = false
                target.plusButton.setColorFilter(context.getColor(R.color.darkGray), PorterDuff.Mode.SRC_IN)
            } else {
                target.plusButton.isEnabled = true
                target.plusButton.setColorFilter(context.getColor(R.color.colorAccent), PorterDuff.Mode.SRC_IN)
            }

            // A non-positive initial quantity locks a selected row: gray checked icon, with the
            // checkbox, minus and input disabled.
            if (initialQuantity.compareTo(BigDecimal.ZERO) <= 0) {
                target.checkbox.setBackgroundResource(R.drawable.ic_checked_gray)
                target.itemName.setTextColor(context.getColor(R.color.darkGray))
                target.checkbox.isEnabled = false
                target.unit.setTextColor(context.getColor(R.color.darkGray))
                target.quantity.setTextColor(context.getColor(R.color.darkGray))
                target.minusButton.isEnabled = false
                target.unit.isEnabled = false
                target.minusButton.setColorFilter(context.getColor(R.color.darkGray), PorterDuff.Mode.SRC_IN)
            } else {
                target.checkbox.setBackgroundResource(R.drawable.ic_checked_blue)
                target.itemName.setTextColor(context.getColor(R.color.colorAccent))
                target.minusButton.isEnabled = true
                target.minusButton.setColorFilter(context.getColor(R.color.colorAccent), PorterDuff.Mode.SRC_IN)
                target.unit.setTextColor(ContextCompat.getColor(context, R.color.black))
                target.quantity.setTextColor(ContextCompat.getColor(context, R.color.black))
            }
        } else {
            disableViews(target)
        }
    }

}
