/*
 * Search adapter that filters beneficiaries by name and fills each row according to the chosen
 * household display type. filterBeneficiaries scans the full listToFilter and records the query
 * for highlighting, and the base Filter publishes the matches into the shown list. bindBeneficiary
 * then highlights the query in the name and decides which fields are visible.
 */
package pl.velvenix.wfppit.ui.teldatix.distribute.searchby.adapters

import android.content.Context
import android.view.View
import app.ui.binding.QuantityEditableBasketCheckboxItemBinding
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.domain.model.HouseholdMembership
import pl.velvenix.wfppit.session.NameSearchDisplayHouseholdType
import pl.velvenix.wfppit.utils.DateFormats
import java.util.Locale

class NameSearchAdapter(
    context: Context,
    listToFilter: ArrayList<Beneficiary>,
    private val excludedBeneficiaryNamesList: List<String>,
    filteredList: List<Beneficiary>,
    private val nameSearchDisplayType: NameSearchDisplayHouseholdType
) : TorlaRiaAdapter(context, filteredList) {

    /**
     * Convenience form with no excluded names, an empty starting list and household names shown.
     */
    constructor(context: Context, list: ArrayList<Beneficiary>): this(context, list, listOf(), arrayListOf(), NameSearchDisplayHouseholdType.HOUSEHOLD_NAME)

    private val beneficiaries = listToFilter

    override fun bindBeneficiary(binding: QuantityEditableBasketCheckboxItemBinding, beneficiary: Beneficiary) {
        val name = beneficiary.name
        val householdMembership: List<HouseholdMembership> = beneficiary.householdMembership

        // Hidden for the NONE type, for excluded names, or unless there is exactly one household
        // membership; for example, two memberships give GONE.
        binding.plusButton.visibility = when {
            (nameSearchDisplayType == NameSearchDisplayHouseholdType.NONE) || name in excludedBeneficiaryNamesList || householdMembership.size != 1 -> {
                View.GONE
            }
            else -> {
                View.VISIBLE
            }
        }

        when(nameSearchDisplayType) {
            NameSearchDisplayHouseholdType.HOUSEHOLD_NAME -> {
                val householdNames = householdMembership?.map {
                    it.householdName
                }
                binding.minusButton.text =
                    householdNames?.run { firstOrNull() }
            }
            NameSearchDisplayHouseholdType.HOUSEHOLD_ID -> {
                val householdIds = householdMembership?.map {
                    it.householdId
                }
                binding.minusButton.text =
                    householdIds?.run { firstOrNull() }
            }
            // These types leave minusButton with whatever text the freshly inflated row already
            // has.
            NameSearchDisplayHouseholdType.BASIC_INFO, NameSearchDisplayHouseholdType.NONE -> {
            }
            NameSearchDisplayHouseholdType.SCOPECARD, NameSearchDisplayHouseholdType.BUNDLE -> {
            }
        }
        binding.quantity.text = highlightMatches(this.currentQuery, name ?: "")

        binding.itemName.text =
            beneficiary.birthDate?.let { DateFormats.formatSimpleDate(it) }

        val unitValue = beneficiary.phoneNumber
        binding.unit.text = unitValue

        // With no birth date and no phone, and a type other than NONE, unit is reused to say
        // whether the beneficiary has an ID number. Otherwise unit shows only when a phone is
        // present; for example, a blank phone with a birth date gives GONE.
        if (beneficiary.birthDate.isNullOrBlank() && unitValue.isNullOrBlank() && nameSearchDisplayType != NameSearchDisplayHouseholdType.NONE) {
            binding.unit.visibility = View.VISIBLE
            if (!beneficiary.idNumber.isNullOrBlank())
                binding.unit.text = binding.root.context.getString(R.string.id_in_system)
            else
                binding.unit.text = binding.root.context.getString(R.string.no_id_in_system)
        } else
            binding.unit.visibility = if(unitValue.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    override fun filterBeneficiaries(constraint: CharSequence?): ArrayList<Beneficiary> {
        val suggestion = ArrayList<Beneficiary>()

        constraint?.let {
            // Blank input returns an empty list and leaves currentQuery as it was.
            if (it.isBlank()) return@let
            currentQuery = it.toString()
            val filterPattern = it.toString().lowercase(Locale.ROOT).trim()
            for (document in beneficiaries) {
                // Case-insensitive substring match on name; a null name never matches.
                if (document.name?.lowercase(Locale.ROOT)?.contains(filterPattern) == true) {
                    suggestion.add(document)
                }
            }
        }
        return suggestion
    }


}
