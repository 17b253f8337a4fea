package torlaria

import android.view.View
import android.widget.TextView
import app.ui.binding.QuantityEditableBasketCheckboxItemBinding

// The suggestion row's views under the names the ML name search adapter reads them by; the base
// adapter's getView stores the household layout as plusButton and the phone number as unit.

internal val QuantityEditableBasketCheckboxItemBinding.householdLayout: View get() = plusButton

internal val QuantityEditableBasketCheckboxItemBinding.beneficiaryPhoneNumber: TextView get() = unit as TextView
