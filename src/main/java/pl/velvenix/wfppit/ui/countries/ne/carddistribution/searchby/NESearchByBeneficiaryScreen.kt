/*
 * Shows one beneficiary found in the NE card-distribution search, with their name and document,
 * their witnesses and the box number of the matched card, and lets the user scan a card, confirm a
 * photo match and distribute. Each value emitted by the flow view model's liveData is stored in
 * searchState and drawn, and updateVisibility then works out from that state which sections show.
 * handleBackPressed undoes the flow one step at a time by writing a reduced copy of the flow data
 * back, so the observer redraws the screen. Only when nothing is left to undo does it pop to the
 * verify-method screen and reset the data.
 */
package pl.velvenix.wfppit.ui.countries.ne.carddistribution.searchby

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import app.ui.binding.PersonalIdBeneficiaryBinding
import app.injection.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.data.network.NetworkUtils
import pl.velvenix.wfppit.ui.countries.ne.carddistribution.CardDistributionSharedViewModel
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.BeneficiaryWitnessesAdapter
import app.searchverify.SearchByZenraVikData
import pl.velvenix.wfppit.ui.teldatix.distribute.ScanType

class NESearchByBeneficiaryScreen : NESearchByBaseFragment() {
    companion object {
        const val INITIAL_INDEX = 0
    }

    private var _binding: PersonalIdBeneficiaryBinding? = null
    /**
     * Throws outside the window between onCreateView and onDestroyView, so listeners and observers
     * must only touch it while the view exists.
     */
    private val binding get() = _binding!!
    @Inject lateinit var viewModelFactory: ViewModelFactory<CardDistributionSharedViewModel>
    lateinit var cardDistributionSharedVM: CardDistributionSharedViewModel

    @Inject lateinit var documentHelper: DocumentHelper

    var searchState: SearchByZenraVikData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing the fragment as lifecycle owner ties the callback to its lifecycle, so the
        // system back button goes through the same step-wise undo as goBack.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            handleBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PersonalIdBeneficiaryBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cardDistributionSharedVM = getForNavGraph(viewModelFactory, R.id.ne_cards_distribution_flow_navigation)
        NavigationUI.setupWithNavController(binding.toolbar, findNavController(), appBarConfiguration)
        // Replaces the click handler that NavigationUI installed, so the toolbar arrow always
        // calls navigateUp and skips the undo steps in handleBackPressed.
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        val witnessesAdapter=BeneficiaryWitnessesAdapter(1, documentHelper)
        binding.witnessesRecyclerView.adapter=witnessesAdapter

        // Any chip change re-runs updateVisibility, because the distribute button depends on
        // whether the chip is checked.
        binding.photoMatchLayout.chipGroup.setOnCheckedChangeListener { chipGroup, checkedId ->
            updateVisibility()
        }
        binding.cancelButton.setOnClickListener {
            NavigateToVerifyMethod(this).invoke()
        }
        binding.distributeBtn.setOnClickListener(BeneficiaryClickListener(this, 1))

        observe(flowViewModel().liveData) { searchByZenraVikData ->
            searchState = searchByZenraVikData
            witnessesAdapter.submitList(searchByZenraVikData.witnesses)
            val beneficiary = searchByZenraVikData.beneficiary
            binding.beneficiaryInfo.setBeneficiaryName(beneficiary?.name)

            val doc = listOf(searchByZenraVikData.document)
            binding.beneficiaryInfo.addDocuments(
                documentHelper.documentTypeFor(beneficiary?.idType).name,
                doc
            )
            val matchedCard = searchByZenraVikData.selectedHouseholdCard
            // The box number is preferred, and the card number is used only when the box number is
            // null; the chosen value is normalised before display.
            val normalizedNumber =
                NetworkUtils.normalizeBoxNumber(matchedCard?.boxNumber ?: matchedCard?.cardNumber)
            binding.cardInfo.setBoxNumber(normalizedNumber)
            updateVisibility()
        }

        binding.scanCardLayout.setOnClickListener {
            // The scanner takes the next code as the card, with no document, as ScanClickListener sets it up.
            viewModel.value = viewModel.value.withScanType(ScanType.CARD_SCAN)
            findNavController().navigate(R.id.neDistributionScanCardScreen, NESearchByCollectorScreenDirections.ShowSearchByScannerScreen().arguments)
        }
    }

    /** Back, as the screen's listeners ask for it. */
    fun goBack() = handleBackPressed()

    fun handleBackPressed() {
        // A local copy lets the null and isCardMatched checks smart-cast against a single snapshot
        // of the field.
        val searchState = searchState
        // Step one: a matched card is cleared, together with its payment instrument and the
        // checked chip, and the screen stays open.
        if (searchState != null && searchState.isCardMatched) {
            val data = flowViewModel()
            data.setValue(
                data.value.withCardNumber(null)
                    .withCardPaymentInstrument(null)
                    .withCardMatched(false)
            )
            binding.photoMatchLayout.chipGroup.clearCheck()
        } else {
            val selectedHouseholdBeneficiaries = searchState?.selectedHouseholdBeneficiaries
            if (selectedHouseholdBeneficiaries != null && selectedHouseholdBeneficiaries.size > 1) {
                val currentBeneficiaries = this.searchState?.selectedHouseholdBeneficiaries
                // Going back from one of several same-id household members returns to the member selection
                if (currentBeneficiaries != null
                    && currentBeneficiaries.all { it.idNumber == this.searchState?.selectedHouseholdBeneficiaries?.firstOrNull()?.idNumber }
                    && this.searchState?.beneficiary != null) {
                    val data = flowViewModel()
                    data.setValue(
                        data.value.withBeneficiary(null)
                            .withBeneficiaryId(null)
                            .withSelectedHouseholdId(null)
                            .withSelectedHouseholdCard(null)
                    )
                    return
                }
            }
            // Final step: pop back to the verify-method screen, which is kept on the stack, then
            // start the flow data afresh.
            flowViewModel().navigator.popBackStack(R.id.neCardsDistributionVerifyMethodScreen, false)
            val data = flowViewModel()
            data.setValue(SearchByZenraVikData.create())
        }
    }

    private fun updateVisibility() {
        val searchData = searchState
        binding.progressBar.visibility = if (searchData?.isLoading == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.photoMatchLayout.root.visibility = View.GONE
        // The distribute button is shown only while the photo-match chip is checked, whatever the
        // card state.
        binding.distributeBtn.visibility = if (binding.photoMatchLayout.chip.isChecked) View.VISIBLE else View.GONE
        binding.cardScannedLayout.visibility = if (searchData?.isCardMatched == true) View.VISIBLE else View.GONE

        binding.photoMatchLayout.root.visibility = if (searchData?.isCardMatched == true) View.VISIBLE else View.GONE

        // The count comes from the flow view model's current value, not from searchState. A null
        // or empty list hides the witnesses list.
        val witnessesCount = flowViewModel().value.witnesses?.size ?: 0
        binding.witnessesRecyclerView.visibility = when (witnessesCount) {
            0 -> View.GONE
            else -> View.VISIBLE
        }
    }

}
