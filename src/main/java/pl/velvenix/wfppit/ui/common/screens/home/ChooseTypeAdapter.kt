/*
 * Shows payment instrument subtypes as grid items and reports a tap on any item through
 * onTypeSelected. The ListAdapter diffs items by ordinal, so each subtype counts as one identity.
 * Each item's label comes first from the country configuration's custom labels. Ordinals 4 and 5
 * fall back to the singular form of their plural resources, and all others use the subtype's own
 * getLabel.
 */
package pl.velvenix.wfppit.ui.common.screens.home

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.PaymentInstrumentSubType
import pl.velvenix.wfppit.session.CountrySessionConfig
import pl.velvenix.wfppit.ui.common.customviews.FlowGridItemView
import pl.velvenix.wfppit.utils.IdDiffCallback

class ChooseTypeAdapter(
    private val configuration: CountrySessionConfig,
    val onTypeSelected: (PaymentInstrumentSubType) -> Unit
) : ListAdapter<PaymentInstrumentSubType, ChooseTypeAdapter.TypeViewHolder>(IdDiffCallback {
  it.ordinal
}) {

  class TypeViewHolder(val view: FlowGridItemView) : RecyclerView.ViewHolder(view) {}

  // Each cell fills the parent's width, and its height is the flow_item_size dimension truncated
  // to whole pixels.
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypeViewHolder {
    val context = parent.context
    return FlowGridItemView(context).apply {
          layoutParams =
              ViewGroup.LayoutParams(
                  ViewGroup.LayoutParams.MATCH_PARENT,
                  parent.resources.getDimension(R.dimen.flow_item_size).toInt())
        }
        .let { TypeViewHolder(it) }
  }

  override fun onBindViewHolder(holder: TypeViewHolder, position: Int) {
    val item = getItem(position)

    with(holder.view) {
      setIconVisibility(false)
      setDescription(
          context.run {
            val configLabel = configuration.configuration.customLabels[item]
            // A configured custom label wins over every other label source, including the ordinal
            // cases below.
            if (configLabel != null) return@run getString(configLabel)

            when (item.ordinal) {
              // Quantity 1 makes getQuantityString choose the singular form of the plural string.
              4 -> resources.getQuantityString(R.plurals.menu_scopecards, 1)
              5 -> resources.getQuantityString(R.plurals.menu_scopecards_light, 1)
              else -> item.getLabel(this, configuration)
            }
          })
      setOnClickListener { onTypeSelected(item) }
    }
  }
}
