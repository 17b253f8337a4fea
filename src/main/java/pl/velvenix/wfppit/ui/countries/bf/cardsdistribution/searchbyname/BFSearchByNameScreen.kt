/*
 * Runs a name search screen in a card distribution flow: it inflates a layout with hand-checked
 * required views, then binds an autocomplete field to a beneficiary list filled by a view model
 * obtained through the flow's navigation graph. Live data drives the progress bar and refills that
 * list. Picking a suggestion sends it for validation, hides the keyboard and drops focus, which
 * makes the focus listener wipe the typed text.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.searchbyname

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import pl.velvenix.wfppit.cbt.databinding.BfCardsDistributionSearchByNameBinding as AutoCompleteProgressBinding
import app.injection.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.domain.model.Beneficiary
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.ui.teldatix.distribute.searchby.adapters.NameSearchAdapter

class BFSearchByNameScreen : BaseFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<BFSearchByNameViewModel>

    lateinit var viewModel: BFSearchByNameViewModel

    /**
     * Set only between onCreateView and onDestroyView; the non-null assertions below rely on
     * running inside that window.
     */
    var binding: AutoCompleteProgressBinding? = null

    lateinit var beneficiariesAdapter: NameSearchAdapter

    /**
     * The same list instance is handed to the adapter, so the observer refills it in place instead
     * of replacing it.
     */
    val beneficiaries: ArrayList<Beneficiary> = arrayListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.bf_cards_distribution_search_by_name, container, false)
        // Id of the first required view that could not be found, reported in the exception below
        var missingId = R.id.enterNameEditText
        val enterNameEditText = view.findViewById<AutoCompleteTextView>(R.id.enterNameEditText)
        if (enterNameEditText != null) {
            missingId = R.id.progressBar
            val progressBar = view.findViewById<ProgressBar>(R.id.progressBar)
            if (progressBar != null) {
                missingId = R.id.searchByNameTitle
                if (view.findViewById<TextView>(R.id.searchByNameTitle) != null) {
                    missingId = R.id.toolbar
                    val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
                    if (toolbar != null) {
                        // The cast requires the layout's root to be a ConstraintLayout; the title
                        // is checked for presence but not kept in the binding.
                        val root = view as ConstraintLayout
                        binding = AutoCompleteProgressBinding(root, enterNameEditText, progressBar, toolbar)
                        return root
                    }
                }
            }
        }
        // For example, if the edit text and progress bar are found but the title is not, missingId
        // holds the title's id and its resource name goes into the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view references once the fragment's view is destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        NavigationUI.setupWithNavController(binding!!.toolbar, findNavController(), appBarConfiguration)
        viewModel = getForNavGraph(R.id.bf_cards_distribution_flow_navigation, viewModelFactory)
        viewModel.liveData.observe {
            binding!!.progressBar.visibility = if (it.isLoading) View.VISIBLE else View.GONE

            // Clearing first makes each emission replace the suggestions rather than append to the
            // previous ones.
            beneficiaries.clear()
            val result = it.beneficiaries.map { flowData -> flowData.toBeneficiary() }
            beneficiaries.addAll(result)
        }
        beneficiariesAdapter = NameSearchAdapter(requireContext(), beneficiaries)
        binding!!.enterNameEditText.apply {
            setAdapter(beneficiariesAdapter)
            setOnItemClickListener { _, _, position, _ ->
                performBeneficiaryValidationOnItemClick(this, position)
            }
            onFocusChangeListener = ClearFieldOnFocusChangeListener(this)
        }
        // Called last, so whatever it publishes reaches a registered observer and a list already
        // bound to the adapter.
        viewModel.setBeneficiariesList()
    }

    private fun performBeneficiaryValidationOnItemClick(autoCompleteTextView: AutoCompleteTextView, position: Int) {
        val selectedBeneficiary = beneficiariesAdapter.getItem(position) ?: error("beneficiary adapter should never returns null")
        viewModel.performPendingBeneficiaryValidation(selectedBeneficiary)
        NetworkUtils.hideKeyboard(requireActivity())
        // Losing focus runs ClearFieldOnFocusChangeListener, which empties the field after the
        // selection has been passed on.
        autoCompleteTextView.clearFocus()
    }
}
