/*
 * Shared base for beneficiary search dropdown adapters: it owns the Filter, row inflation and
 * query highlighting, while subclasses supply the matching rule and the row binding. Filtering
 * calls filterBeneficiaries, which also stores currentQuery, and publishResults swaps the
 * adapter's items for the matches. getView then inflates a row, hides fields that are blank for
 * the item and hands the binding to bindBeneficiary. That method uses highlightMatches with
 * currentQuery to bold matched text.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.searchby.adapters

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBindings
import app.ui.binding.QuantityEditableBasketCheckboxItemBinding
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.session.NameSearchDisplayHouseholdType
import java.util.Locale
import kotlin.math.min

/**
 * Resource id 0 is passed because getView inflates its own layout rather than using ArrayAdapter's
 * default.
 */
abstract class TorlaRiaAdapter(context: Context, beneficiaries: List<Beneficiary>) : ArrayAdapter<Beneficiary>(context, 0, beneficiaries) {
    /**
     * Written by subclasses while filtering and read when rows are bound; it stays at its last
     * non-blank value.
     */
    protected var currentQuery = ""

    /**
     * Built once per adapter and attached through CharacterStyle.wrap, since one span object can
     * cover only one region of a Spannable.
     */
    private val boldSpan = CustomTypefaceSpan(
        Typeface.create(
            ResourcesCompat.getFont(
                context,
                R.font.roboto_bold
            ), Typeface.NORMAL
        )
    )

    private val highlightSpan = ForegroundColorSpan(
        context.getColor(R.color.black)
    )

    abstract fun bindBeneficiary(binding: QuantityEditableBasketCheckboxItemBinding, beneficiary: Beneficiary)
    abstract fun filterBeneficiaries(constraint: CharSequence?): ArrayList<Beneficiary>


    /**
     * Bolds and colours every non-overlapping, case-insensitive occurrence of query in text, with
     * each search resuming at the end of the previous match. For query "an" and text "Anna
     * Hanson", the spans cover 0–2 and 6–8. Returns text unchanged when there is no match or the
     * query is empty.
     */
    protected fun highlightMatches(query: String, text: String): CharSequence {
        val lowerCaseText = text.lowercase(Locale.ROOT)
        val lowerCaseQuery = query.lowercase(Locale.ROOT)
        val startIndex = lowerCaseText.indexOf(lowerCaseQuery)
        // The empty check also prevents an endless loop, since indexOf of an empty string always
        // finds a match at the start position.
        if (startIndex < 0 || lowerCaseQuery.isEmpty()) return text
        val spannableString = SpannableString(text)
        var nextIndex = startIndex
        while (nextIndex >= 0) {
            // Clamping keeps span bounds inside text, because the lowercase copy used for indices
            // can differ in length from the original.
            val spanStart = min(nextIndex, text.length)
            val spanEnd = min(nextIndex + query.length, text.length)
            spannableString.setSpan(CharacterStyle.wrap(boldSpan), spanStart, spanEnd, SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(CharacterStyle.wrap(highlightSpan), spanStart, spanEnd, SPAN_EXCLUSIVE_EXCLUSIVE)
            nextIndex = lowerCaseText.indexOf(lowerCaseQuery, spanEnd)
        }
        return spannableString
    }

    protected val beneficiaryFilter: Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            val suggestion = filterBeneficiaries(constraint)
            results.values = suggestion
            results.count = suggestion.size
            return results
        }

        // Text for a picked result: the beneficiary's display name in HOUSEHOLD_ID form whatever
        // the subclass, or empty for non-beneficiaries and null names.
        override fun convertResultToString(resultValue: Any?): CharSequence {
            if (resultValue !is Beneficiary)
                return ""
            return resultValue.formatDisplayName(NameSearchDisplayHouseholdType.HOUSEHOLD_ID) ?: ""
        }


        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // The old items are dropped first so the list holds only the latest matches; null or
            // untyped results leave it empty.
            clear()
            val values: List<Beneficiary>? = results?.values as? List<Beneficiary>
            values?.let { addAll(values) }
            notifyDataSetChanged()
        }
    }


    @Override
    override fun getFilter(): Filter {
        return beneficiaryFilter
    }


    /**
     * Inflates a new row on every call, ignoring convertView, and looks up each required child in
     * turn. missingId tracks the view being looked up, so the exception names the first absent
     * one.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_item_beneficiary, parent, false)
        // Id reported when a required child view is missing
        var missingId = R.id.beneficiaryDateOfBirth
        val beneficiaryDateOfBirth = ViewBindings.findChildViewById<TextView>(view, R.id.beneficiaryDateOfBirth)
        if (beneficiaryDateOfBirth != null) {
            missingId = R.id.beneficiaryName
            val beneficiaryName = ViewBindings.findChildViewById<TextView>(view, R.id.beneficiaryName)
            if (beneficiaryName != null) {
                missingId = R.id.beneficiaryNameLayout
                val beneficiaryNameLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.beneficiaryNameLayout)
                if (beneficiaryNameLayout != null) {
                    missingId = R.id.beneficiaryPhoneNumber
                    val beneficiaryPhoneNumber = ViewBindings.findChildViewById<TextView>(view, R.id.beneficiaryPhoneNumber)
                    if (beneficiaryPhoneNumber != null) {
                        missingId = R.id.householdIdTextView
                        val householdIdTextView = ViewBindings.findChildViewById<TextView>(view, R.id.householdIdTextView)
                        if (householdIdTextView != null) {
                            missingId = R.id.householdLayout
                            val householdLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.householdLayout)
                            if (householdLayout != null) {
                                val binding = QuantityEditableBasketCheckboxItemBinding(
                                    view as ConstraintLayout,
                                    beneficiaryDateOfBirth,
                                    beneficiaryName,
                                    beneficiaryNameLayout,
                                    beneficiaryPhoneNumber,
                                    householdIdTextView,
                                    householdLayout
                                )
                                getItem(position)?.run {
                                    // Visibility is preset from blank fields before
                                    // bindBeneficiary, which may override it.
                                    householdIdTextView.visibility = if(householdMembership.firstOrNull()?.householdId.isNullOrBlank())  View.GONE else View.VISIBLE
                                    beneficiaryName.visibility = if(name.isNullOrBlank())  View.GONE else View.VISIBLE
                                    beneficiaryDateOfBirth.visibility = if(birthDate.isNullOrBlank())  View.GONE else View.VISIBLE
                                    beneficiaryPhoneNumber.visibility = if(phoneNumber.isNullOrBlank())  View.GONE else View.VISIBLE
                                    bindBeneficiary(binding, this)
                                }

                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
