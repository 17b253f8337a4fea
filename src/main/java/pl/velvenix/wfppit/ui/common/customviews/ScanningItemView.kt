/*
 * A card for one item to scan: a label prefixed with "+", a value, and two view groups that switch
 * between the matched and unmatched states. The constructor fails early if any expected child is
 * missing. Callers then set the label and value and use setMatched and setActive to change how the
 * card looks.
 */
package pl.velvenix.wfppit.ui.common.customviews

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBindings
import app.ui.binding.ScanningItemViewBinding
import pl.velvenix.wfppit.cbt.R

/**
 * Only the XML constructor exists, so the view must be created with attributes.
 */
class ScanningItemView : ConstraintLayout {

    val binding: ScanningItemViewBinding

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_scanning_item, this)
        // Returns Nothing, so each elvis below yields a non-null view type.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        // Only checked for presence, not kept in the binding
        ViewBindings.findChildViewById<TextView>(this, R.id.documentDescription) ?: missingView(R.id.documentDescription)
        // Kept as documentLabel in the binding; it shows the "+"-prefixed label.
        val documentLabel =
            ViewBindings.findChildViewById<TextView>(this, R.id.documentLabel) ?: missingView(R.id.documentLabel)
        // Only checked for presence, not kept in the binding
        ViewBindings.findChildViewById<TextView>(this, R.id.documentMatched) ?: missingView(R.id.documentMatched)
        val matchedDescription =
            ViewBindings.findChildViewById<TextView>(this, R.id.documentMatchedDescription)
                ?: missingView(R.id.documentMatchedDescription)
        val documentMatchedGroup =
            ViewBindings.findChildViewById<Group>(this, R.id.documentMatchedGroup)
                ?: missingView(R.id.documentMatchedGroup)
        val documentUnmatchedGroup =
            ViewBindings.findChildViewById<Group>(this, R.id.documentUnmatchedGroup)
                ?: missingView(R.id.documentUnmatchedGroup)
        val documentValue =
            ViewBindings.findChildViewById<TextView>(this, R.id.documentValue) ?: missingView(R.id.documentValue)
        // Argument order must match the ScanningItemViewBinding constructor.
        binding = ScanningItemViewBinding(
            documentLabel,
            matchedDescription,
            documentMatchedGroup,
            documentUnmatchedGroup,
            documentValue
        )
    }
    /**
     * An inactive card is drawn at half opacity with a gray label; an active one is fully opaque
     * with an accent-coloured label.
     */
    fun setActive(active: Boolean) {
        alpha = if (active) 1f else .5f
        if(active){
            binding.documentLabel.setTextColor(context.getColor(R.color.colorAccent))
        } else {
            binding.documentLabel.setTextColor(context.getColor(R.color.darkGray))
        }
    }

    @SuppressLint("SetTextI18n")
    fun setDocumentLabel(@StringRes label: Int) {
        val stringLabel = context.getString(label)
        binding.documentLabel.text = "+ $stringLabel"
        binding.matchedDescription.text = stringLabel
    }

    fun setDocumentValue(value: String) {
        binding.documentValue.text = value
    }

    /**
     * Exactly one of the two groups is visible at any time. The background is a solid bordered
     * shape when matched and a dashed one otherwise.
     */
    fun setMatched(isMatched: Boolean) {
        binding.documentMatchedGroup.visibility = if (isMatched) View.VISIBLE else View.GONE
        binding.documentUnmatchedGroup.visibility = if (!isMatched) View.VISIBLE else View.GONE
        background = if (isMatched) context.getDrawable(R.drawable.background_round_lightgray_border)
        else context.getDrawable(R.drawable.background_scan_dashed)
    }

    @SuppressLint("SetTextI18n")
    fun setDocumentLabel(label: String) {
        binding.documentLabel.text = "+ $label"
        binding.matchedDescription.text = label
    }
}
