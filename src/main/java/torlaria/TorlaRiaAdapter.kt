/*
 * Name-search adapter that narrows a beneficiary list by case-insensitive substring and fills each
 * row's views, building on a same-named base adapter. Filtering stores the raw query in the
 * inherited currentQuery, which binding later passes to highlightMatches, so rows bound before any
 * non-blank filter use whatever value currentQuery already holds. The display type decides whether
 * household details and the id-status fallback text appear.
 */
package torlaria

import android.content.Context
import android.view.View
import app.ui.binding.QuantityEditableBasketCheckboxItemBinding
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.session.NameSearchDisplayHouseholdType
import pl.velvenix.wfppit.utils.DateFormats
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.adapters.text

/**
 * Names in excludedBeneficiaryNamesList never get the household layout. The secondary constructor
 * casts its MutableLists, so callers must pass ArrayList instances or a ClassCastException is
 * thrown.
 */
class TorlaRiaAdapter(
    context: Context,
    private val listToFilter: ArrayList<Beneficiary>,
    private val excludedBeneficiaryNamesList: ArrayList<String>,
    filteredList: ArrayList<Beneficiary>,
    private val nameSearchDisplayHouseholdType: NameSearchDisplayHouseholdType,
) : pl.velvenix.wfppit.ui.teldatix.distribute.searchby.adapters.TorlaRiaAdapter(context, filteredList) {

    /** The search screen hands its lists over as MutableLists; they are shared, not copied, as the filter fills them in place. */
    constructor(
        context: Context,
        listToFilter: MutableList<Beneficiary>,
        excludedBeneficiaryNamesList: MutableList<String>,
        filteredList: MutableList<Beneficiary>,
        nameSearchDisplayHouseholdType: NameSearchDisplayHouseholdType,
    ) : this(context, listToFilter as ArrayList<Beneficiary>, excludedBeneficiaryNamesList as ArrayList<String>, filteredList as ArrayList<Beneficiary>, nameSearchDisplayHouseholdType)

    /**
     * A null or blank query yields an empty list and leaves currentQuery unchanged. Otherwise
     * currentQuery keeps the untrimmed original text, and the assignment's Unit result keeps the
     * chain going. Example: " Ann " stores " Ann ", matches on "ann", and so keeps "Joanna Smith".
     */
    override fun filterBeneficiaries(sequence: CharSequence?): ArrayList<Beneficiary> =
        (sequence?.takeUnless(CharSequence?::isNullOrBlank))
            ?.toString()
            ?.let { currentQuery = it }
            ?.let {
                // Reads sequence again, not the chained value, then lowercases and trims it.
                sequence.toString()
                    .lowercase()
                    .trim()
            }
            ?.let { seq ->
                listToFilter
                    .filter {
                        // The == true check drops beneficiaries with a null fullName.
                        it.fullName?.lowercase()?.contains(seq) == true
                    }
            }
            ?.let(::ArrayList)
            ?: arrayListOf()

    override fun bindBeneficiary(binding: QuantityEditableBasketCheckboxItemBinding, beneficiary: Beneficiary) {

        // Shown only when display type isn't NONE, the name isn't excluded, and there is exactly
        // one household membership; two memberships hide it.
        binding.householdLayout.visibility = if (nameSearchDisplayHouseholdType != NameSearchDisplayHouseholdType.NONE
            && beneficiary.fullName !in excludedBeneficiaryNamesList
            && beneficiary.householdMembership.size == 1) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Uses the first membership only; with no membership the text becomes null. NONE leaves
        // the text untouched.
        when (nameSearchDisplayHouseholdType) {
            NameSearchDisplayHouseholdType.SCOPECARD -> binding.minusButton.text = beneficiary.householdMembership.firstOrNull()?.scopecardNumber
            NameSearchDisplayHouseholdType.BUNDLE -> binding.minusButton.text = beneficiary.householdMembership.firstOrNull()?.bundleNumber
            else -> {
                //do nothing
            }
        }

        // A null fullName is highlighted as an empty string.
        binding.quantity.text = highlightMatches(currentQuery, beneficiary.fullName ?: "")
        // A null birthDate sets null text.
        binding.itemName.text = beneficiary.birthDate?.let { DateFormats.formatSimpleDate(it) }
        binding.beneficiaryPhoneNumber.apply {
            text = beneficiary.phoneNumber
            // With no birth date, no phone, and a display type other than NONE, the phone field
            // instead shows whether any personal document has a non-blank id number.
            if ((beneficiary.birthDate.isNullOrBlank() && beneficiary.phoneNumber.isNullOrBlank()) && nameSearchDisplayHouseholdType != NameSearchDisplayHouseholdType.NONE) {
                visibility = View.VISIBLE
                text = if (beneficiary.personalDocuments.any { !it.idNumber.isNullOrBlank() }) {
                    binding.root.context.getString(R.string.id_in_system)
                } else {
                    binding.root.context.getString(R.string.no_id_in_system)
                }
            } else {
                // Otherwise the phone field is visible only when a phone number is present.
                visibility = if (!beneficiary.phoneNumber.isNullOrBlank()) View.VISIBLE else View.GONE
            }
        }

    }

}
