/*
 * Feeds a filterable dropdown of offices, matching the typed text against office names while
 * ignoring case. The base ArrayAdapter holds a mutable copy of the list, which the inner filter
 * clears and refills on each result. offices keeps the original list, so every pass searches all
 * offices instead of the last matches. getView builds each row from scratch and shows the office
 * name.
 */
package ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import pl.velvenix.domain.common.types.Office
import pl.velvenix.wfppit.cbt.R

class OfficeSpinnerAdapter(context: Context, listToFilter: List<Office>) :
    ArrayAdapter<Office>(context, 0, listToFilter.toMutableList()) {
    /**
     * This class never modifies offices; only the adapter's own copy changes.
     */
    private val offices = listToFilter
    private val filter = object : Filter() {
        override fun convertResultToString(resultValue: Any?): CharSequence {
            // A null result gives empty text.
            return (resultValue as Office?)?.name.orEmpty()
        }

        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val result = FilterResults()
            val filteredList = mutableListOf<Office>()

            // For example, a constraint of " Kra " becomes "kra", which matches any office whose
            // lowercased name contains it.
            val filterPattern = constraint?.toString().orEmpty().lowercase().trim()
            offices.forEach { item ->
                if (item.name.lowercase().contains(filterPattern)) {
                    filteredList.add(item)
                }
            }

            result.values = filteredList
            result.count = filteredList.size
            return result
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // clear and addAll act on the adapter's copy. If results carry no list, the dropdown
            // is left empty.
            clear()
            (results?.values as? List<Office>)?.let {
                addAll(it)
            }

            notifyDataSetChanged()
        }

    }

    override fun getFilter(): Filter {
        return filter
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A new row is inflated from the parent's context on every call, and convertView is not
        // reused.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_offices_spinner, parent, false)
        val officeName = ViewBindings.findChildViewById<TextView>(view, R.id.officeName)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.officeName)
            )

        getItem(position)?.let {
            officeName.text = it.name
        }

        // The cast requires item_offices_spinner's root view to be a LinearLayout.
        return view as LinearLayout

    }
}
