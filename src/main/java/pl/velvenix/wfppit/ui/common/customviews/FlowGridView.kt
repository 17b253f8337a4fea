/*
 * A flexbox that inflates a fixed grid of eleven flow tiles, wraps them onto several rows centred,
 * and puts a divider drawable between neighbours. The binding holds all eleven tiles. Two helpers
 * walk the children to enable, disable or uncheck the tiles as a group.
 */
package pl.velvenix.wfppit.ui.common.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import app.ui.binding.FlowGridViewBinding
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import pl.velvenix.wfppit.cbt.R
import view.ViewGroupIterator

class FlowGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FlexboxLayout(context, attrs) {
    val binding: FlowGridViewBinding

    init {
        // Throws for the first item missing from the inflated layout. The arguments must follow
        // the order of FlowGridViewBinding's constructor parameters.
        LayoutInflater.from(context).inflate(R.layout.layout_flow_grid, this)
        // Throws for the first item missing from the inflated layout
        fun requireItem(id: Int): FlowGridItemView =
            ViewBindings.findChildViewById<FlowGridItemView>(this, id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
        binding = FlowGridViewBinding(
            requireItem(R.id.cardsDistributionBtn),
            requireItem(R.id.disbursementDistributionBtn),
            requireItem(R.id.disbursementFinalCheckBtn),
            requireItem(R.id.eligibilityCheckBtn),
            requireItem(R.id.finalCheckBtn),
            requireItem(R.id.phoneModificationBtn),
            requireItem(R.id.pinsDistributionBtn),
            requireItem(R.id.reportAsLostBtn),
            requireItem(R.id.srfBtn),
            requireItem(R.id.verificationBtn),
            requireItem(R.id.voucherRedemptionBtn)
        )
        setDividerDrawable(ContextCompat.getDrawable(context, R.drawable.background_divider_12dp))
        flexWrap = FlexWrap.WRAP
        justifyContent = JustifyContent.CENTER
        // SHOW_DIVIDER_MIDDLE draws dividers only between items, never before the first or after
        // the last.
        setShowDivider(FlexboxLayout.SHOW_DIVIDER_MIDDLE)
    }

    /**
     * Changes isEnabled on every FlowGridItemView child and skips any other child. The alpha line
     * dims the grid itself, not each tile, and runs once per child visited, so a grid with no
     * children keeps its alpha.
     */
    fun setItemsEnabled(enabled: Boolean) {
        for (view in ViewGroupIterator(this)) {
            if (view is FlowGridItemView) {
                view.isEnabled = enabled
            }
            alpha = if (enabled) 1.0f else 0.5f
        }
    }

    /**
     * Returns every tile to the unchecked look; children that are not FlowGridItemView are left
     * alone.
     */
    fun uncheckAll() {
        for (view in ViewGroupIterator(this)) {
            if (view is FlowGridItemView) {
                view.setItemChecked(false)
            }
        }
    }
}
