/*
 * When the field loses focus holding blank or zero text, it zeroes the item's quantity, applies
 * the holder's unselected look and shows "0".
 */
package adapter

import android.view.View
import android.widget.EditText
import basket.BasketItem
import java.math.BigDecimal

class QuantityFocusListener(val editText: EditText, val basket: BasketItem, val holder: EditableBasketItemViewHolder) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            // Text that doesn't parse also counts as zero, since the null comparison falls back to
            // 0.
            if (editText.text.isNullOrBlank() || (editText.text.toString().toBigDecimalOrNull()?.compareTo(BigDecimal.ZERO) ?: 0) == 0) {
                basket.quantity = BigDecimal.ZERO
                holder.disableViews(holder.binding)
                editText.setText("0")
            }
        }
    }
}
