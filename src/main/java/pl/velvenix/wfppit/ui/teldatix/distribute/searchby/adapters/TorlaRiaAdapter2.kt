/*
 * Filters a full beneficiary list by a phone-number substring and binds each matching row. The row
 * shows the first household id, the name, the formatted date of birth and the phone number with
 * the current query highlighted.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.searchby.adapters

import android.content.Context

import app.ui.binding.QuantityEditableBasketCheckboxItemBinding

import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.utils.DateFormats

/**
 * TorlaRiaAdapter that filters on a phone number "contains" match.
 * listToFilter is the full list that is searched; filteredList is the list
 * passed into super for display.
 */
class TorlaRiaAdapter2(context: Context, listToFilter: ArrayList<Beneficiary>, filteredList: ArrayList<Beneficiary>) :
    TorlaRiaAdapter(context, filteredList) {

    val beneficiaries: List<Beneficiary> = listToFilter

    override fun filterBeneficiaries(filter: CharSequence?): ArrayList<Beneficiary> {
        val filtered = ArrayList<Beneficiary>()
        filter?.let {
            // A null or blank filter returns an empty list and leaves currentQuery as it was.
            if (!it.isBlank()) {
                currentQuery = filter.toString()
                val query = filter.toString().lowercase().trim()
                beneficiaries.forEach { beneficiary ->
                    if (beneficiary.phoneNumber?.contains(query) == true) {
                        filtered.add(beneficiary)
                    }
                }
            }
        }
        return filtered
    }

    override fun bindBeneficiary(holder: QuantityEditableBasketCheckboxItemBinding, beneficiary: Beneficiary) {
        holder.run {
            minusButton.text =
                beneficiary.householdMembership.firstOrNull()?.householdId ?: ""
            quantity.text = beneficiary.name
            dateOfBirth.text = beneficiary.dateOfBirth?.let { DateFormats.formatDate(it) }
            // Highlighting uses currentQuery, which holds the untrimmed filter text from the last
            // non-blank search.
            unit.text =
                highlightMatches(currentQuery, beneficiary.phoneNumber ?: "")
        }
    }

}
