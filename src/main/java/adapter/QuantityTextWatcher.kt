/*
 * Runs after each edit of the quantity field. It parses the text, restyles the text and the plus
 * button against initialQuantity, stores the number in item.quantity and notifies the holder's
 * listener.
 */
package adapter

import android.graphics.PorterDuff
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import basket.BasketItem
import pl.velvenix.wfppit.cbt.R
import java.math.BigDecimal

class QuantityTextWatcher(val editText: EditText, val initialQuantity: BigDecimal, val holder: EditableBasketItemViewHolder, val item: BasketItem) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Removed while it runs so its own setText calls don't re-enter afterTextChanged. It is
        // added back at the end.
        editText.removeTextChangedListener(this)
        val selectionStart = editText.selectionStart
        // Blank or unparseable text counts as zero.
        val result = if (s.isNullOrBlank()) BigDecimal.ZERO else s.toString().toBigDecimalOrNull() ?: BigDecimal.ZERO
        val resultCompareToInitial = result.compareTo(initialQuantity)
        // Equal to initial, e.g. initial 3 and typed 3: accented text, plus disabled. Otherwise
        // above zero: plain text with the spans dropped, plus enabled, and the cursor restored and
        // clamped to the new length.
        if (resultCompareToInitial == 0) {
            editText.setText(holder.accentText(result.toString()))
            holder.binding.plusButton.isEnabled = false
            holder.binding.plusButton.setColorFilter(holder.context.getColor(R.color.darkGray), PorterDuff.Mode.SRC_IN);
        } else if (result.compareTo(BigDecimal.ZERO) == 1) {
            holder.binding.plusButton.isEnabled = true
            holder.binding.plusButton.setColorFilter(holder.context.getColor(R.color.colorAccent), PorterDuff.Mode.SRC_IN);
            editText.setText(s.toString())
            val newSelectionIndex = if (selectionStart > editText.text.length) editText.text.length else selectionStart
            editText.setSelection(newSelectionIndex)
        } else {
            // Zero or negative while focused: an empty field is rewritten as empty and the cursor
            // restored.
            if (editText.hasFocus()) {
                if (editText.text == null || editText.text.isEmpty()) {
                    editText.setText("")
                    val newSelectionIndex = if (selectionStart > editText.text.length) editText.text.length else selectionStart
                    editText.setSelection(newSelectionIndex)
                }
            }
        }
        item.quantity = result
        editText.addTextChangedListener(this)

        holder.listener.onSelectionChanged(holder.isAnyItemSelected.get())
    }
}
