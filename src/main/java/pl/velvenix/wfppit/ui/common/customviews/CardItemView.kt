/*
 * Wraps the card item layout in a FrameLayout and exposes its card number, damaged label, root and
 * two image buttons through a binding built once in init. A missing child fails construction with
 * the name of the missing id.
 */
package pl.velvenix.wfppit.ui.common.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.CardItemBinding
import pl.velvenix.wfppit.cbt.R

class CardItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    val binding: CardItemBinding

    init {
        // The view is inflated without attaching it and then added, so view holds the layout's own
        // root, which is later used as the binding root.
        val view: View = LayoutInflater
            .from(context)
            .inflate(R.layout.layout_item_card, this, false)
        addView(view)

        // Finds a child view of the inflated layout or fails naming the missing id
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val cardNumber: TextView = requireChild(R.id.cardNumber)
        val damagedLabel: TextView = requireChild(R.id.damagedLabel)
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        val root = view as ConstraintLayout
        val moreBtn: ImageButton = requireChild(R.id.moreBtn)
        val removeBtn: ImageButton = requireChild(R.id.removeBtn)

        binding = CardItemBinding(cardNumber, damagedLabel, root, moreBtn, removeBtn)
    }

}
