/*
 * Row view for a lost payment instrument. Construction inflates its layout and binds two text
 * views, failing at once if either is missing. setItemGroup then fills the barcode and
 * distribution date, and setSelectedItem swaps the card background to show selection.
 */
package pl.velvenix.wfppit.ui.common.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.viewbinding.ViewBindings
import androidx.core.content.ContextCompat
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.TwoTextBinding
import app.payment.LostPaymentInstrument
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.utils.DateFormats

class SelectableLostItemView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet
) : ConstraintLayout(context, attributeSet) {

    private val _binding: TwoTextBinding?

    val binding: TwoTextBinding
        get() = _binding!!

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_selectable_lost_item, this)
        // missingId always holds the id currently being looked up, so the exception names the
        // first view the layout lacks.
        var missingId = R.id.lostItemBarcode
        var created: TwoTextBinding? = null
        val barcodeView = ViewBindings.findChildViewById<TextView>(this, R.id.lostItemBarcode)
        if (barcodeView != null) {
            missingId = R.id.lostItemDate
            val dateView = ViewBindings.findChildViewById<TextView>(this, R.id.lostItemDate)
            if (dateView != null) {
                created = TwoTextBinding(barcodeView, dateView)
            }
        }
        // Because init either assigns a binding or throws, the binding getter's !! never fails
        // after construction.
        _binding = created
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
    }

    fun setItemGroup(lostPaymentInstrument: LostPaymentInstrument) {
        binding.primaryText.text = lostPaymentInstrument.barcode
        binding.secondaryText.text = context.getString(
            R.string.distributed_on,
            lostPaymentInstrument.distributedOn?.let {
                DateFormats.formatDateTimeWithOffset(it)
            } ?: ""
        )
        setSelectedItem(lostPaymentInstrument.isSelected)
    }

    fun setSelectedItem(selected: Boolean) {
        if (selected) background =
            ContextCompat.getDrawable(context, R.drawable.background_card_scan_selected)
        else background = ContextCompat.getDrawable(context, R.drawable.background_card_scan)
    }
}
