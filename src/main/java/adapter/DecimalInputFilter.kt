/*
 * Rejects any typed or pasted text that would leave the quantity field outside the allowed number
 * format or above maxValue.
 */
package adapter

import android.text.InputFilter
import android.text.Spanned
import java.math.BigDecimal

class DecimalInputFilter(val holder: EditableBasketItemViewHolder, val maxValue:BigDecimal) : InputFilter  {

	override fun filter(
		source: CharSequence,
		strt: Int,
		end: Int,
		dst: Spanned,
		dstart: Int,
		dend: Int
	): CharSequence? {
		var out: String? = null
		val len = source.length
		if (len != 0) {
			// Builds the text as it would read after the edit: "12" with "3" typed at the end
			// gives "123". Returning an empty string drops the edit, and null keeps it.
			val lastWord= StringBuilder(dst).replace(dstart, dend, source.subSequence(strt, end).toString()).toString()
			if (holder.basketViewConfig.allowDecimals) {
				if (!"^(0|[1-9]\\d{0,5})(\\.\\d{0,3})?$"
						.toRegex().matches(lastWord)
				) return ""
			} else {
				if (!"^(0|[1-9]\\d{0,5})$"
						.toRegex().matches(lastWord)
				) return ""
			}
			var numOfDots = 0
			for (i in lastWord.indices) {
				if (lastWord[i] == '.')
					numOfDots++
			}
			if (numOfDots > 1) {
				return ""
			}
			val value = lastWord.toBigDecimalOrNull()
			if (value == null
					|| (value.compareTo(maxValue) > 0
							&& holder.basketViewConfig.limitQuantity)
			)
				return ""
		}
		return out
	}
}
