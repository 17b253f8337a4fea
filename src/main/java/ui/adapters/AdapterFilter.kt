/*
 * Narrows the distribution sites shown by a FilterableSpinnerAdapter to those whose display name
 * contains the typed text, ignoring case. performFiltering always scans the adapter's unfiltered
 * items list, so each new constraint searches every site instead of the previous result.
 * publishResults then replaces what the adapter shows with the matches.
 */
package ui.adapters

import android.widget.Filter
import app.payment.DistributionSite
import util.displayName

class AdapterFilter(private val adapter: FilterableSpinnerAdapter) : Filter() {
    override fun convertResultToString(resultValue: Any?): CharSequence {
        // A value that is not a DistributionSite gives empty text instead of throwing.
        return (resultValue as? DistributionSite)?.displayName().orEmpty()
    }

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        val result = FilterResults()
        val filteredList = mutableListOf<DistributionSite>()

        val filterPattern = constraint?.toString().orEmpty().lowercase().trim()
        adapter.items.forEach { item ->
            if (item.displayName().lowercase().contains(filterPattern)) {
                filteredList.add(item)
            }
        }

        result.values = filteredList
        result.count = filteredList.size
        return result
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        // If results carry no list, the adapter is cleared and stays empty.
        adapter.clear()
        (results?.values as? List<DistributionSite>)?.let {
            adapter.addAll(it)
        }

        adapter.notifyDataSetChanged()
    }

}
