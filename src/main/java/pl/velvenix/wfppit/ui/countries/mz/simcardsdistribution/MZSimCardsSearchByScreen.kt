/*
 * Lets the user pick a beneficiary by name from an autocomplete field and starts validation of the
 * chosen one. On view creation it resets the shared flow state to an empty search-by-fields flow
 * and asks the view model to reload beneficiaries. The live-data observer then toggles the loading
 * UI and refills two lists that the autocomplete adapter reads. Picking a suggestion reaches
 * onBeneficiaryItemClick through the item click listener, which looks the choice up by position.
 * Only the name group is shown; the phone and household groups stay hidden.
 */
package pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution

import adapters.TorlaRiaAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import pl.velvenix.wfppit.cbt.databinding.MzSimCardsSearchByScreenBinding as SearchByScreenBinding
import pl.velvenix.wfppit.data.network.hideKeyboard
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.ui.countries.mz.simcardsdistribution.MZSimCardsSearchByItemClickListener as ItemClickDispatcher

class MZSimCardsSearchByScreen : BaseMZSimCardsDistributionScreen() {

	companion object {
		const val SCREEN_ID = 0
	}
	
	/**
	 * Set in onCreateView and cleared in onDestroyView, so the !! accesses hold only while the
	 * view exists.
	 */
	var binding: SearchByScreenBinding? = null
	
	/**
	 * Both lists are handed to the adapter and refilled in place by the observer, so the adapter
	 * keeps the same list objects across updates.
	 */
	val filteredBeneficiaries = ArrayList<Beneficiary>()
	val beneficiaries = ArrayList<Beneficiary>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return SearchByScreenBinding.inflate(inflater, container).also {
			binding = it
		}.root
    }
	
	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		val appBarConfig = appBarConfiguration

		binding!!.toolbar.apply {
			NavigationUI.setupWithNavController(this, findNavController(), appBarConfig)
			setNavigationOnClickListener(BaseMZSimCardsDistributionClickListener(this@MZSimCardsSearchByScreen, 2))
		}

		// Reset the flow state and switch it to searching by fields
		viewModel.value = viewModel.value
			.withBeneficiary(null)
			.withBeneficiaryId(null)
			.withWitnesses(null)
			.withPaymentInstrument(null)
			.withCardNumber(null)
			.withValidated(false)
			.withScannedCode(null)
			.withFlowType(viewModel.flowTypeMapper.map("SEARCH_BY_FIELDS"))
			.withScannedCode(null)
			.copy(searchQuery = null)
			.withBeneficiaries(null)
			.withErrorMessage(null)
		// The search offers the site's beneficiaries, loaded anew after the reset cleared them
		viewModel.refreshBeneficiaries()

        observe(viewModel.liveData) {
            binding!!.progressBar.visibility = if (it.isLoading) View.VISIBLE else View.GONE
            binding!!.enterNameEditText.isEnabled = !it.isLoading
            binding!!.phoneNumberEditText.isEnabled = !it.isLoading
            binding!!.householdIdEditText.isEnabled = !it.isLoading

            // A null list counts as empty, and entries with no name, birth date or phone number
            // are dropped. For example, 5 loaded entries with 2 of them blank leave 3 in each
            // list.
            val foundBeneficiaries =     it.beneficiaries ?: listOf()
            filteredBeneficiaries.clear()
            filteredBeneficiaries.addAll(foundBeneficiaries.filter {
                (!it.name.isNullOrBlank() || !it.birthDate.isNullOrBlank() || !it.phoneNumber.isNullOrBlank())
            })
            beneficiaries.clear()
            beneficiaries.addAll(filteredBeneficiaries)
        }

        val beneficiariesAdapter = TorlaRiaAdapter(requireContext(), filteredBeneficiaries, beneficiaries)

        binding!!.enterNameEditText.setAdapter(beneficiariesAdapter)

        binding!!.enterNameEditText.setOnItemClickListener(ItemClickDispatcher(this, binding!!.enterNameEditText, 3))
        binding!!.enterNameEditText.onFocusChangeListener = ClearFieldOnFocusLostListener(binding!!.enterNameEditText)

        binding!!.nameGroup.visibility = View.VISIBLE
        binding!!.phoneNumberGroup.visibility = View.GONE
        binding!!.householdIdGroup.visibility = View.GONE
	}

	/**
	 * The position indexes beneficiaries, which the observer fills with the same filtered entries.
	 * Clearing focus afterwards fires the focus-change listener set on the field.
	 */
	fun onBeneficiaryItemClick(view: AutoCompleteTextView, position: Int) {
		beneficiaries[position]?.apply {
			viewModel.performBeneficiaryValidation(id)
		}
		hideKeyboard(requireActivity())
		view.clearFocus()
	}
}
