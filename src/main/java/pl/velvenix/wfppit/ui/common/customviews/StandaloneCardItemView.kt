/*
 * Card row view for one payment instrument. Construction inflates the layout as a separate child,
 * looks up five required views inside it and throws, naming the first one that is absent. bind
 * fills the number, the sub-type label and the optional distribution date, and shows or hides the
 * remove button and the date. setConflict shows or hides the conflict marker on its own.
 */
package pl.velvenix.wfppit.ui.common.customviews

import pl.velvenix.wfppit.domain.model.Custodianship
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.StandaloneCardItemViewBinding
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.PaymentInstrument
import pl.velvenix.wfppit.utils.DateFormats
import pl.velvenix.wfppit.utils.PaymentInstrumentUtils

class StandaloneCardItemView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet)
    : FrameLayout(ctx, attrs) {

    private val _binding: StandaloneCardItemViewBinding?

    val binding: StandaloneCardItemViewBinding
        get() = _binding!!

    init {
        // Inflated with attachToRoot false and then added by hand, so the lookups below search the
        // returned view.
        val inflatedView = LayoutInflater.from(ctx).inflate(R.layout.layout_item_standalone_card, this, false)
        addView(inflatedView)
        var missingId = R.id.cardDistributionDate
        var created: StandaloneCardItemViewBinding? = null
        val dateView = ViewBindings.findChildViewById<TextView>(inflatedView, R.id.cardDistributionDate)
        if (dateView != null) {
            missingId = R.id.cardLabel
            val labelView = ViewBindings.findChildViewById<TextView>(inflatedView, R.id.cardLabel)
            if (labelView != null) {
                missingId = R.id.cardNumber
                val numberView = ViewBindings.findChildViewById<TextView>(inflatedView, R.id.cardNumber)
                if (numberView != null) {
                    missingId = R.id.conflictImage
                    val conflictView = ViewBindings.findChildViewById<ImageView>(inflatedView, R.id.conflictImage)
                    if (conflictView != null) {
                        missingId = R.id.removeBtn
                        val removeButton = ViewBindings.findChildViewById<ImageButton>(inflatedView, R.id.removeBtn)
                        if (removeButton != null) {
                            // The layout's root must be a ConstraintLayout; otherwise this cast
                            // throws ClassCastException even though every child was found.
                            created = StandaloneCardItemViewBinding(
                                inflatedView as ConstraintLayout,
                                dateView,
                                labelView,
                                numberView,
                                conflictView,
                                removeButton
                            )
                        }
                    }
                }
            }
        }
        _binding = created
            ?: throw NullPointerException(
                "Missing required view with ID: " + inflatedView.resources.getResourceName(missingId)
            )
    }

    @SuppressLint("SetTextI18n")
    fun bind(instrument: PaymentInstrument?, showRemoveButton: Boolean, showDistributionDate: Boolean, language: String?) {
        // A null instrument sets the number text to null, which the TextView shows as empty.
        binding.cardNumber.text = instrument?.displayNumber()
        binding.cardLabel.text = PaymentInstrumentUtils.getSubTypeText(context, instrument?.subType, 1) + " #:"
        // GONE rather than INVISIBLE, so the hidden button takes no space in the row.
        binding.removeBtn.visibility = if (showRemoveButton) View.VISIBLE else View.GONE
        binding.cardDistributionDate.visibility = if (showDistributionDate) View.VISIBLE else View.GONE

        // When the date is hidden or no language is given, the date text is left as it was. When
        // the instrument, its custodianship or the date is null, the text is cleared.
        if (showDistributionDate && language != null) {
            binding.cardDistributionDate.text =
                    instrument?.custodianship
                            ?.distributionDate()
                            ?.let { DateFormats.formatDateForLanguage(it, language) }
        }
    }

    /**
     * Only changes the conflict image's visibility. bind never touches it, so it keeps the last
     * value set here.
     */
    fun setConflict(b: Boolean) {
        binding.conflictImage.visibility = if (b) View.VISIBLE else View.GONE
    }

}

/** The date a distributed card's custodianship was created: when it was handed out. */
private fun Custodianship.distributionDate(): String? = date()
