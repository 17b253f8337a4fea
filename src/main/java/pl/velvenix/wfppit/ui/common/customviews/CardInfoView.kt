/*
 * Shows a vertical card summary of up to five labelled values: household, batch, box, sequence and
 * reference number. Init inflates the layout into this view, checks that every needed child exists
 * and builds the binding from them. setCardInfo first sets each group's visibility from the
 * requested list, then fills the values, and empty values can only hide groups further. It can
 * also style the reference number so its last characters are bold and black. setBoxNumber can
 * later fill and show the box group after setCardInfo has hidden it.
 */
package pl.velvenix.wfppit.ui.common.customviews

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import app.ui.binding.CardInfoBinding
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.session.CardInformation
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.adapters.CustomTypefaceSpan

/**
 * attrs is non-null, so the view can only be built with an AttributeSet, as when it is inflated
 * from XML.
 */
class CardInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    /**
     * Built by hand in init from children that have been looked up and checked, so it is set once
     * and never holds a missing view.
     */
    val binding: CardInfoBinding

    init {

        // The layout is inflated attached to this view, so requireChild searches from this.
        LayoutInflater.from(context).inflate(R.layout.layout_card_info, this)

        // Finds a child view of the inflated layout or fails naming the missing id
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(this, id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        val batchGroup: LinearLayout = requireChild(R.id.batchGroup)
        // Label views are looked up only so that a missing one fails here; the binding does not
        // keep them.
        requireChild<TextView>(R.id.batchLabel)
        val batchValue: TextView = requireChild(R.id.batchValue)
        val boxGroup: LinearLayout = requireChild(R.id.boxGroup)
        requireChild<TextView>(R.id.boxLabel)
        val boxNumber: TextView = requireChild(R.id.boxNumber)
        val householdIdGroup: LinearLayout = requireChild(R.id.householdIdGroup)
        requireChild<TextView>(R.id.householdLabel)
        val householdValue: TextView = requireChild(R.id.householdValue)
        val referenceNumberGroup: LinearLayout = requireChild(R.id.referenceNumberGroup)
        requireChild<TextView>(R.id.referenceNumberLabel)
        val referenceNumberValue: TextView = requireChild(R.id.referenceNumberValue)
        val sequenceGroup: LinearLayout = requireChild(R.id.sequenceGroup)
        requireChild<TextView>(R.id.sequenceLabel)
        val sequenceValue: TextView = requireChild(R.id.sequenceValue)

        binding = CardInfoBinding(
            batchGroup, batchValue, boxGroup, boxNumber, householdIdGroup, householdValue,
            referenceNumberGroup, referenceNumberValue, sequenceGroup, sequenceValue,
        )

        orientation = VERTICAL
        gravity = Gravity.CENTER

        dividerDrawable = ContextCompat.getDrawable(context, R.drawable.background_divider_24dp)
        // Dividers go only between visible children, so hiding a group also drops its divider.
        showDividers = SHOW_DIVIDER_MIDDLE
    }

    /**
     * A null list hides all five groups, because a null result compared with true is false; the
     * order of the list and any duplicates make no difference.
     */
    private fun setElementsVisibility(visibleItems: List<CardInformation>?) {
        binding.householdIdGroup.isVisible = visibleItems?.contains(CardInformation.HOUSEHOLD_ID) == true
        binding.batchGroup.isVisible = visibleItems?.contains(CardInformation.BATCH) == true
        binding.boxGroup.isVisible = visibleItems?.contains(CardInformation.BOX) == true
        binding.sequenceGroup.isVisible = visibleItems?.contains(CardInformation.SEQUENCE) == true
        binding.referenceNumberGroup.isVisible = visibleItems?.contains(CardInformation.REFERENCE_NUMBER) == true
    }

    fun setCardInfo(
        visibleItems: List<CardInformation>?,
        household: String?,
        batch: String?,
        box: String?,
        sequence: String?,
        referenceNumber: String?,
        addCBTSpanToReferenceNumber: Boolean = false,
        boldLength: Int = 4,
    ) {

        // This must run first, because the checks below can only hide groups. A group left off the
        // list stays hidden even when its value is present, and a listed group is still hidden
        // when its value is empty.
        setElementsVisibility(visibleItems)

        // The household value is never checked, so a null or blank household leaves a listed group
        // shown with no text.
        binding.householdValue.text = household

        // Only the exact text "null-null" hides the batch group. A null or blank batch passes this
        // check and is set as the text.
        if (batch != "null-null") {
            binding.batchValue.text = batch
        } else {
            binding.batchGroup.visibility = View.GONE
        }

        if (box.isNullOrBlank()) {
            binding.boxGroup.visibility = View.GONE
        } else {
            binding.boxNumber.text = box
        }

        if (sequence.isNullOrBlank()) {
            binding.sequenceGroup.visibility = View.GONE
        } else {
            binding.sequenceValue.text = sequence
        }

        // Unlike box and sequence, the reference number never hides its group; a null value only
        // clears the text.
        if (addCBTSpanToReferenceNumber) {

            if (referenceNumber != null) {
                val regularText: Typeface? = ResourcesCompat.getFont(context, R.font.roboto_regular)
                val boldText: Typeface? = ResourcesCompat.getFont(context, R.font.roboto_bold)

                val regularTypeface: Typeface = Typeface.create(regularText, Typeface.NORMAL)
                val boldTypeface: Typeface = Typeface.create(boldText, Typeface.NORMAL)

                val colorBlack = context.getColor(R.color.black)

                val regularSpan = CustomTypefaceSpan(regularTypeface)
                val boldSpan = CustomTypefaceSpan(boldTypeface)
                val colorSpan = ForegroundColorSpan(colorBlack)

                // The value needs at least one character outside the bold part. For example,
                // "AB123456" with boldLength 4 gives boldStartIndex 4: "AB12" is regular and
                // "3456" is bold and black. A four-character value with boldLength 4 is shown as
                // plain text.
                if (referenceNumber.length >= boldLength + 1) {
                    val spannableString = SpannableString(referenceNumber)
                    val boldStartIndex = referenceNumber.length - boldLength
                    val boldEndIndex = referenceNumber.length

                    spannableString.setSpan(
                        regularSpan,
                        0,
                        boldStartIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    spannableString.setSpan(
                        boldSpan,
                        boldStartIndex,
                        boldEndIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    spannableString.setSpan(
                        colorSpan,
                        boldStartIndex,
                        boldEndIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    binding.referenceNumberValue.text = spannableString
                } else binding.referenceNumberValue.text = referenceNumber
            } else binding.referenceNumberValue.text = null
        } else binding.referenceNumberValue.text = referenceNumber
    }

    /**
     * This can only show the group. A null leaves both the text and the visibility as they were.
     */
    fun setBoxNumber(boxNumber: String?) {
        if (boxNumber != null) {
            binding.boxNumber.text = boxNumber
            binding.boxGroup.visibility = View.VISIBLE
        }
    }
}
