/*
 * Backs a dropdown of distribution sites that AdapterFilter narrows by display name. The base
 * ArrayAdapter holds its own list, which the filter clears and refills, while items keeps the
 * caller's list so every filter pass starts from all sites. getView builds each row from scratch
 * and shows the site's display name.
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
import app.payment.DistributionSite
import pl.velvenix.wfppit.cbt.R
import util.displayName

// The adapter shows a copy, so filtering never changes the source list.
class FilterableSpinnerAdapter(
    context: Context,
    listToFilter: ArrayList<DistributionSite>
) : ArrayAdapter<DistributionSite>(context, 0, ArrayList(listToFilter)) {
    /**
     * items is the very list object the caller passed, so later changes the caller makes to it
     * reach the next filter pass.
     */
    val items: List<DistributionSite> = listToFilter
    /**
     * One filter per adapter, returned on every getFilter call.
     */
    private val filter = AdapterFilter(this)

    override fun getFilter(): Filter {
        return filter
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // convertView is ignored, so every call inflates a new row.
        val view = LayoutInflater.from(context).inflate(R.layout.item_spinner, parent, false)
        // If the layout lacks spinnerText, the lookup fails with the view's resource name in the
        // message.
        val spinnerText = ViewBindings.findChildViewById<TextView>(view, R.id.spinnerText)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.spinnerText)
            )

        getItem(position)?.let {
            spinnerText.text = it.displayName()
        }

        // The cast requires item_spinner's root view to be a LinearLayout.
        return view as LinearLayout
    }

}
