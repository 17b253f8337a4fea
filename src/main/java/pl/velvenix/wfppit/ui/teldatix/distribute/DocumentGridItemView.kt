/*
 * A grid tile showing one document with an icon, a name and an optional description. The
 * constructor inflates the layout and builds the binding from three required children. bind then
 * stores the document and picks the label and icon from the document type and the country
 * configuration. setName, setDescription and setIcon overwrite single parts directly.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import pl.velvenix.wfppit.cbt.databinding.LayoutDocumentGridItemBinding
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.session.BeneficiaryIdentificationScanningType
import pl.velvenix.wfppit.session.CountrySessionConfig

class DocumentGridItemView : FrameLayout {
    /**
     * Assigned once in the constructor; the binding getter asserts it is non-null.
     */
    private val _binding: LayoutDocumentGridItemBinding?

    val binding: LayoutDocumentGridItemBinding
        get() = _binding!!

    var document: Document? = null

    /**
     * This is the only constructor, so the view can only be built with an AttributeSet, as XML
     * inflation supplies.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // The layout is inflated with attachToRoot false and then added, so its root becomes this
        // FrameLayout's single child.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_document_grid_item, this, false)
        addView(view)
        // Each required child is looked up by id. A missing one throws NullPointerException naming
        // the resource, so a layout lacking any of the three fails at construction.
        val documentDescription = ViewBindings.findChildViewById<TextView>(view, R.id.documentDescription)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.documentDescription))
        val documentIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.documentIcon)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.documentIcon))
        val documentName = ViewBindings.findChildViewById<TextView>(view, R.id.documentName)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.documentName))
        // The layout root must be a LinearLayout, or this cast throws ClassCastException.
        view as LinearLayout
        _binding = LayoutDocumentGridItemBinding(documentDescription, documentIcon, documentName)
    }


    fun setName(name: String) {
        binding.documentName.text = name
    }

    fun setDescription(description: String) {
        // Every call makes the description visible; nothing in this class hides it again.
        binding.documentDescription.visibility = View.VISIBLE
        binding.documentDescription.text = description
    }

    fun setIcon(id: Int) {
        binding.documentIcon.setImageResource(id)
    }

    fun bind(item: Document, configuration: CountrySessionConfig) {
        document = item
        // The label is chosen per type; types not named below show the document's own name.
        binding.documentName.text = when (item.type) {
            // For household name, the label falls back in order: the tile label, then the
            // household name label, then the fourth entry of document_types. For example, with no
            // tile label but a name label set, the name label's string is shown.
            DocumentHelper.DOCUMENT_TYPE_HOUSEHOLD_NAME -> {
                val result = configuration.configuration.identifyPICollector.verifyHouseholdName.householdNameTileLabel?.let { context.getString(it) }
                        ?: configuration.configuration.identifyPICollector.verifyHouseholdName.householdNameLabel?.let { context.getString(it) }
                        ?: resources.getStringArray(R.array.document_types)[3]
                result
            }
            DocumentHelper.DOCUMENT_TYPE_SEARCH_BY_FIELDS -> {
                // The configured search-by-name label is used only when searchByBeneficiaryName
                // and its label are both set; otherwise the document's name is shown.
                val result = configuration.configuration.identifyPICollector.searchByFields.searchByBeneficiaryName?.searchByNameLabel?.let { context.getString(it) }
                        ?: item.name
                result
            }
            else -> item.name
        }

        // This when has no else branch, so other types keep whichever icon the view already shows.
        when(item.type) {
            // Camera scanning gets the QR icon; any other scanning type gets the personal id icon.
            DocumentHelper.DOCUMENT_TYPE_HOUSEHOLD_NAME -> binding.documentIcon.setImageResource( if(configuration.configuration.identifyPICollector.verifyHouseholdName.scanningType == BeneficiaryIdentificationScanningType.CAMERA) R.drawable.ic_qr_code_scan else R.drawable.ic_personal_id)
            DocumentHelper.DOCUMENT_TYPE_HOUSEHOLD_ID, DocumentHelper.DOCUMENT_TYPE_MULTIPLE -> binding.documentIcon.setImageResource(R.drawable.ic_household_id)
            DocumentHelper.DOCUMENT_TYPE_SEARCH_BY_FIELDS -> binding.documentIcon.setImageResource(R.drawable.ic_search_by_fields)
            DocumentHelper.DOCUMENT_TYPE_PERSONAL_ID -> binding.documentIcon.setImageResource(R.drawable.ic_personal_id)
        }
    }
}
