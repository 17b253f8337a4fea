package pl.velvenix.wfppit.ui.common.customviews

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.flexbox.FlexboxLayout
import app.ui.binding.BeneficiaryDocumentItemBinding
import app.ui.binding.BeneficiaryInfoViewBinding
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.ui.teldatix.distribute.Document

/**
 * Shows a beneficiary's icon, name and a wrapping row of document items. The layout is inflated
 * straight into this view, so the three bound children must exist in it.
 */
class BeneficiaryInfoView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    val binding: BeneficiaryInfoViewBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_beneficiary_info, this)
        // Bind the inflated child views; the first missing one fails with its resource name
        val beneficiaryIcon = ViewBindings.findChildViewById<ImageView>(this, R.id.beneficiaryIcon)
            ?: throw missingView(R.id.beneficiaryIcon)
        val beneficiaryName = ViewBindings.findChildViewById<TextView>(this, R.id.beneficiaryName)
            ?: throw missingView(R.id.beneficiaryName)
        val flexboxLayout = ViewBindings.findChildViewById<FlexboxLayout>(this, R.id.flexboxLayout)
            ?: throw missingView(R.id.flexboxLayout)
        binding = BeneficiaryInfoViewBinding(beneficiaryIcon, beneficiaryName, flexboxLayout)
    }

    private fun missingView(id: Int) =
        NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    data class BeneficiaryInfoDocument(
        val documentNumber: String,
        val documentName: String?,
    )

    fun addDocument(documentNumber: String?, documentName: String?) {
        // Clears the row first, so after this call it holds exactly one document item.
        binding.flexboxLayout.removeAllViews()
        val documentItemBinding = BeneficiaryDocumentItemBinding.inflate(LayoutInflater.from(context))
        documentItemBinding.documentNumber.text = documentNumber
        documentItemBinding.documentNumber.let {
            it.visibility = if (documentNumber.isNullOrBlank()) View.GONE else View.VISIBLE
        }

        // Formatted even when documentName is null or blank; the hide check below keeps that text
        // from showing.
        val bracketedText = context.getString(R.string.brackets_placeholder, documentName)

        documentItemBinding.documentName.text = bracketedText
        documentItemBinding.documentName.let {
            it.visibility = if (documentName.isNullOrBlank()) View.GONE else View.VISIBLE
        }
        binding.flexboxLayout.addView(documentItemBinding.root)
    }

    @SuppressLint("InflateParams")
    fun addDocuments(personalId: String?, documents: List<Document?>) {
        // Old items are removed first, so repeated calls replace the row rather than append to it.
        binding.flexboxLayout.removeAllViews()
        for (document in documents.filterNotNull()) {
            // Documents of type "SEARCH_BY_FIELDS" never get an item.
            if (document.type != "SEARCH_BY_FIELDS") {
                val documentItemBinding = BeneficiaryDocumentItemBinding.inflate(LayoutInflater.from(context))
                // For "PERSONAL_ID" documents the label comes from personalId, not from the
                // document's own name.
                val documentName = if (document.type == "PERSONAL_ID") personalId else document.name
                val bracketedText =
                    if (documentName.isNullOrBlank()) null else context.getString(R.string.brackets_placeholder, documentName)
                val docNumber = document.id
                documentItemBinding.documentNumber.text = docNumber
                documentItemBinding.documentName.text = bracketedText
                // The number view stays visible even when the number is empty.
                documentItemBinding.documentNumber.visibility = View.VISIBLE
                documentItemBinding.documentName.visibility =
                    if (bracketedText.isNullOrBlank()) View.GONE else View.VISIBLE
                binding.flexboxLayout.addView(documentItemBinding.root)
            }
        }
    }

    fun setBeneficiaryName(name: String?) {
        // A null or blank name hides the view, but the text is still assigned.
        binding.beneficiaryName.visibility = if (name.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.beneficiaryName.text = name
    }

    /**
     * Replaces every existing item. Calling with no arguments leaves the row empty.
     */
    fun setDocuments(vararg beneficiaryInfoDocuments: BeneficiaryInfoDocument) {
        binding.flexboxLayout.removeAllViews()
        for (beneficiaryInfoDocument in beneficiaryInfoDocuments) {
            val documentItemBinding = BeneficiaryDocumentItemBinding.inflate(LayoutInflater.from(context))
            documentItemBinding.documentNumber.text = beneficiaryInfoDocument.documentNumber
            val bracketedText = context.getString(R.string.brackets_placeholder, beneficiaryInfoDocument.documentName)
            documentItemBinding.documentName.text = bracketedText
            documentItemBinding.documentName.let {
                it.visibility = if (beneficiaryInfoDocument.documentName.isNullOrBlank()) View.GONE else View.VISIBLE
            }
            binding.flexboxLayout.addView(documentItemBinding.root)
        }
    }
}
