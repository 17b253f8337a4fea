package pl.velvenix.wfppit.ui.teldatix.distribute.addcollector

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.SpinnerAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import pl.velvenix.wfppit.ui.teldatix.distribute.AddCollectorDocument

/**
 * The add-collector screen's document type spinner. The screen gives it the document types as their numbers
 * ([AddCollectorDocument] ordinals, as DocumentHelper.idsWithAll lists them) and reads the selected one back as that
 * number; each row shows the document's name.
 */
class DocumentTypeSpinner(context: Context, attrs: AttributeSet?) : AppCompatSpinner(context, attrs) {

    override fun setAdapter(adapter: SpinnerAdapter?) {
        super.setAdapter((adapter as? ArrayAdapter<*>)?.let { Names(it) } ?: adapter)
    }

    private class Names<T>(private val types: ArrayAdapter<T>) : ArrayAdapter<T>(types.context, android.R.layout.simple_spinner_dropdown_item) {
        init { (0 until types.count).forEach { add(types.getItem(it)) } }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View = named(super.getView(position, convertView, parent), position)

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
            named(super.getDropDownView(position, convertView, parent), position)

        private fun named(view: View, position: Int) = view.apply {
            (getItem(position) as? Int)?.let { AddCollectorDocument.entries.getOrNull(it) }
                ?.let { (this as TextView).text = context.getString(it.docNameStringRes) }
        }
    }
}
