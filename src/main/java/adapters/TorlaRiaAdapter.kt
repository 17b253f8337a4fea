/*
 * Narrows beneficiaries by name and fills each row with the highlighted name, the birth date and
 * the phone number. filterBeneficiaries searches the full listToFilter, while the base adapter is
 * built with filteredList. The filter stores the raw query in currentQuery, which bindBeneficiary
 * passes to highlightMatches, so highlighting reflects the last non-blank filter.
 */
package adapters

import android.content.Context
import android.view.View
import android.widget.TextView

import app.ui.binding.QuantityEditableBasketCheckboxItemBinding
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.adapters.TorlaRiaAdapter as BaseTorlaRiaAdapter
import pl.velvenix.wfppit.utils.formatSimpleDate

class TorlaRiaAdapter(
    context: Context,
    listToFilter: ArrayList<Beneficiary>,
    filteredList: ArrayList<Beneficiary>
) : BaseTorlaRiaAdapter(context, filteredList) {

    private val beneficiaries: List<Beneficiary> = listToFilter

    override fun filterBeneficiaries(constraint: CharSequence?): ArrayList<Beneficiary> {
        val filteredList: ArrayList<Beneficiary> = ArrayList()

        // A null or blank constraint returns an empty list rather than every beneficiary, and
        // leaves currentQuery unchanged.
        if (constraint.isNullOrBlank()) return filteredList

        currentQuery = constraint.toString()

        // Matching uses the lowercased, trimmed text. For example, " Ana " matches "Joana".
        val query =
            constraint
                ?.toString()
                ?.lowercase()
                ?.trim() ?: ""

        beneficiaries.forEach { bf ->
            if (bf.name?.lowercase()?.contains(query) == true) {
                filteredList.add(bf)
            }
        }
        return filteredList
    }

    override fun bindBeneficiary(
        binding: QuantityEditableBasketCheckboxItemBinding,
        currentItem: Beneficiary
    ) {
        binding.plusButton.visibility = View.GONE

        (binding.quantity as TextView).text = highlightMatches(currentQuery, currentItem.name ?: "")
        // A null birth date sets the text to null, which clears the field.
        binding.itemName.text = currentItem.birthDate?.let { formatSimpleDate(it) }
        (binding.unit as TextView).text = currentItem.phoneNumber
        // The phone field is hidden when the number is null or blank.
        binding.unit.visibility =
            if (currentItem.phoneNumber.isNullOrBlank()) View.GONE else View.VISIBLE
    }
}
