/*
 * Lets the user pick a beneficiary by typing a name into an autocomplete field, and hands the
 * choice to a view model shared across the cards distribution flow. Each state update from the
 * view model toggles the progress bar and refills the list that backs the adapter. The list is
 * requested at the end of onViewCreated. Picking an item starts validation, hides the keyboard and
 * drops focus, and the focus listener then clears the typed text.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.searchbyname

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AutoCompleteTextView
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.injection.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.cbt.databinding.ZwCardsDistributionSearchByNameBinding
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.adapters.NameSearchAdapter

class ZWSearchByNameScreen : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ZWSearchByNameViewModel>

    private lateinit var viewModel: ZWSearchByNameViewModel
    /**
     * Nullable so the view hierarchy can be released in onDestroyView; it is non-null only between
     * onCreateView and onDestroyView.
     */
    private var binding: ZwCardsDistributionSearchByNameBinding? = null
    private lateinit var beneficiariesAdapter: NameSearchAdapter
    /**
     * This same list instance is handed to the adapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    private val beneficiaries = ArrayList<Beneficiary>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ZwCardsDistributionSearchByNameBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.toolbar.setupWithNavController(findNavController(), appBarConfiguration)

        // The view model is scoped to the whole cards distribution flow graph.
        viewModel = getForNavGraph(viewModelFactory, R.id.zw_cards_distribution_flow_navigation)
        viewModel.liveData.observe {
            this@ZWSearchByNameScreen.binding!!.progressBar.visibility =
                if (it.isLoading) View.VISIBLE else View.GONE
            beneficiaries.clear()
            // Maps each item in the state to a domain Beneficiary, copying idTypeName into idType.
            beneficiaries.addAll(it.beneficiaries.map {
                Beneficiary(
                    id = it.id,
                    name = it.name,
                    householdMembership = it.householdMembership,
                    idType = it.idTypeName,
                    idNumber = it.idNumber
                )
            })
        }
        beneficiariesAdapter = NameSearchAdapter(requireContext(), beneficiaries)
        binding.enterNameEditText.setAdapter(beneficiariesAdapter)
        binding.enterNameEditText.onItemClickListener =
            AdapterView.OnItemClickListener { parent, v, position, id ->
                onBeneficiarySelected(binding.enterNameEditText, position)
            }
        binding.enterNameEditText.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                // Fires on any loss of focus, including the clearFocus call after a selection, so
                // a picked name does not stay in the field.
                binding.enterNameEditText.text.clear()
            }
        }

        // Runs last, so the observer and adapter are already in place when results arrive.
        viewModel.setBeneficiariesList()
    }

    fun onBeneficiarySelected(
        autoCompleteTextView: AutoCompleteTextView,
        pos: Int
    ) {
        // The position comes from the item click listener; a null item throws an
        // IllegalStateException through error.
        val beneficiary = beneficiariesAdapter.getItem(pos)
            ?: error("beneficiary adapter should never returns null")
        viewModel.performPendingBeneficiaryValidation(beneficiary)

        NetworkUtils.hideKeyboard(requireActivity())

        autoCompleteTextView.clearFocus()
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
