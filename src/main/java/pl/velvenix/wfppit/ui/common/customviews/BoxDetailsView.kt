/*
 * Shows either one box number, or a generated and an old box number, with the searched text
 * highlighted in the accent orange color. The init block inflates layout_box_details into this
 * LinearLayout and checks that eleven child views exist. It keeps six of them in the binding.
 * bindBox then chooses between the single-number container and the generated/old pair, depending
 * on whether the box has an old number.
 */
package pl.velvenix.wfppit.ui.common.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.ui.binding.BoxDetailsViewBinding
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.domain.model.Box

class BoxDetailsView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    /**
     * Holds only the containers and number texts; the labels and the arrow are checked in init but
     * not kept.
     */
    val binding: BoxDetailsViewBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_box_details, this)
        // Bind the inflated child views; the first missing one fails with its resource name
        val boxContainer = ViewBindings.findChildViewById<LinearLayout>(this, R.id.boxContainer)
            ?: throw missingView(R.id.boxContainer)
        // Looked up only so that construction fails early if the layout lacks it; the result is
        // discarded.
        ViewBindings.findChildViewById<TextView>(this, R.id.boxLabel)
            ?: throw missingView(R.id.boxLabel)
        val boxNumber = ViewBindings.findChildViewById<TextView>(this, R.id.boxNumber)
            ?: throw missingView(R.id.boxNumber)
        ViewBindings.findChildViewById<ImageView>(this, R.id.generatedBoxArrow)
            ?: throw missingView(R.id.generatedBoxArrow)
        val generatedBoxContainer = ViewBindings.findChildViewById<LinearLayout>(this, R.id.generatedBoxContainer)
            ?: throw missingView(R.id.generatedBoxContainer)
        val generatedBoxNumber = ViewBindings.findChildViewById<TextView>(this, R.id.generatedBoxNumber)
            ?: throw missingView(R.id.generatedBoxNumber)
        ViewBindings.findChildViewById<LinearLayout>(this, R.id.generatedBoxNumberContainer)
            ?: throw missingView(R.id.generatedBoxNumberContainer)
        ViewBindings.findChildViewById<TextView>(this, R.id.generatedBoxNumberLabel)
            ?: throw missingView(R.id.generatedBoxNumberLabel)
        val oldBoxContainer = ViewBindings.findChildViewById<LinearLayout>(this, R.id.oldBoxContainer)
            ?: throw missingView(R.id.oldBoxContainer)
        ViewBindings.findChildViewById<TextView>(this, R.id.oldBoxLabel)
            ?: throw missingView(R.id.oldBoxLabel)
        val oldBoxNumber = ViewBindings.findChildViewById<TextView>(this, R.id.oldBoxNumber)
            ?: throw missingView(R.id.oldBoxNumber)
        binding = BoxDetailsViewBinding(
            boxContainer,
            boxNumber,
            generatedBoxContainer,
            generatedBoxNumber,
            oldBoxContainer,
            oldBoxNumber
        )
        // Set in code after inflation, so the vertical stacking and the grey stroked background
        // apply even when the XML attributes say otherwise.
        orientation = VERTICAL
        background = ContextCompat.getDrawable(context, R.drawable.background_gray_vert_stroke)
    }

    private fun missingView(id: Int) =
        NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    fun bindBox(box: Box?, searchedBoxNumber: String?) {
        // A null box also takes this branch, because box?.oldNumber is then null; in that case
        // boxNumber gets null text.
        if (box?.oldNumber.isNullOrBlank()) {
            binding.generatedBoxContainer.visibility = GONE
            binding.oldBoxContainer.visibility = GONE
            binding.boxContainer.visibility = VISIBLE
            binding.boxNumber.text = box?.number?.let {
                // Passes the accent color, the number and searchedBoxNumber to
                // NetworkUtils.highlight; the result replaces any earlier text.
                NetworkUtils.highlight(
                    context.getColor(R.color.accent_orange),
                    it,
                    searchedBoxNumber
                )
            }
        } else {
            // With an old number, the single-number container is hidden and both numbers are
            // shown, each highlighted against the same search text. Example: number "B2" and
            // oldNumber "A1" show A1 as the old number and B2 as the generated one.
            binding.generatedBoxContainer.visibility = VISIBLE
            binding.oldBoxContainer.visibility = VISIBLE
            binding.boxContainer.visibility = GONE

            binding.oldBoxNumber.text = box?.oldNumber?.let {
                NetworkUtils.highlight(
                    context.getColor(R.color.accent_orange),
                    it,
                    searchedBoxNumber
                )
            }

            binding.generatedBoxNumber.text = box?.number?.let {
                NetworkUtils.highlight(
                    context.getColor(R.color.accent_orange),
                    it,
                    searchedBoxNumber
                )
            }
        }
    }

    companion object {
        private const val defaultValue = 0
    }
}
