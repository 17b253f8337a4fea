package pl.velvenix.wfppit.ui.teldatix.distribute.searchby.adapters

import android.view.View
import android.widget.TextView
import app.ui.binding.QuantityEditableBasketCheckboxItemBinding
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.Witness

/** The type of the witness's document, under the name the witnesses list reads it by. */
val Witness.documentType: String get() = idType

// The suggestion rows' binding holds its texts as views; the adapters set them under the names below.

internal var View.text: CharSequence?
    get() = (this as TextView).text
    set(value) {
        (this as TextView).text = value
    }

internal val QuantityEditableBasketCheckboxItemBinding.dateOfBirth: TextView get() = itemName

internal val Beneficiary.dateOfBirth: String? get() = birthDate
