package pl.velvenix.wfppit.ui.countries.ps.lns

import android.content.Context
import android.widget.ArrayAdapter

/**
 * The array passed in must have the hint as its last element.
 */
class PSLNSHintArrayAdapter(context: Context, resource: Int, objects: Array<out String?>) :
    ArrayAdapter<String?>(context, resource, objects) {
    // The last entry serves as the hint and is not listed.
    override fun getCount() = super.getCount() - 1
}
