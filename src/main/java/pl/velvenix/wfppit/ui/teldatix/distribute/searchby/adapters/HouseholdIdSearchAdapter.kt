/*
 * Search adapter that filters beneficiaries by household ID and shows each match with that ID
 * highlighted. The full list passed as listToFilter is searched, and the base Filter replaces the
 * adapter's shown items with the matches. The query saved during filtering then drives the
 * highlighting in bindBeneficiary.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.searchby.adapters

import android.content.Context
import app.ui.binding.QuantityEditableBasketCheckboxItemBinding
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.utils.DateFormats
import java.util.Locale

class HouseholdIdSearchAdapter(context: Context, listToFilter: ArrayList<Beneficiary>, filteredList: ArrayList<Beneficiary>) : TorlaRiaAdapter(context, filteredList) {
    private val beneficiaries = listToFilter

    override fun bindBeneficiary(binding: QuantityEditableBasketCheckboxItemBinding, beneficiary: Beneficiary) {
        // Only the first household membership is used; a beneficiary with none gives an empty
        // string, so nothing is highlighted.
        binding.minusButton.text = highlightMatches(this.currentQuery, beneficiary.householdMembership.firstOrNull()?.householdId ?: "")


        binding.quantity.text = beneficiary.name

        binding.itemName.text =
            beneficiary.birthDate?.run { DateFormats.formatSimpleDate(this) }

        binding.unit.text = beneficiary.phoneNumber
    }

    override fun filterBeneficiaries(constraint: CharSequence?): ArrayList<Beneficiary> {
        val suggestion = ArrayList<Beneficiary>()

        constraint?.let {
            // A blank query yields no results and keeps the previous currentQuery.
            if (it.isBlank()) return@let
            currentQuery = it.toString()
            val filterPattern = it.toString().lowercase(Locale.ROOT).trim()
            for (document in beneficiaries) {
                if (document.householdMembership.firstOrNull()?.householdId?.lowercase(Locale.ROOT)?.contains(filterPattern) == true) {
                    suggestion.add(document)
                }
            }
        }
        return suggestion
    }
}
