/*
 * Shows a beneficiary's details, card box number and witness once card verification has succeeded,
 * and lets the user distribute the card. onViewCreated takes the flow data from the navigation
 * arguments and stores it in a view model shared by the cards distribution graph. It then seeds
 * that view model's state and observes the state to draw the views. The distribute button calls
 * the interactor with the same flow data and then moves on to the confirmation screen. The binding
 * can only be used between onCreateView and onDestroyView.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.cardverificationsuccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import app.injection.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.toWitness
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.cbt.databinding.BfCardVerificationSuccessScreenBinding
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.BeneficiaryWitnessesAdapter

class BFCardVerificationSuccessScreen : BaseFragment() {

    @Inject
    lateinit var documentHelper: DocumentHelper

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<BFCardVerificationSuccessViewModel>

    private lateinit var viewModel: BFCardVerificationSuccessViewModel

    private var _binding: BfCardVerificationSuccessScreenBinding? = null
    /**
     * Outside that window _binding is null, so any use of binding throws a NullPointerException.
     */
    private val binding get() = _binding!!
    private val navArgs: BFCardVerificationSuccessScreenArgs by navArgs()

    private lateinit var adapter: BeneficiaryWitnessesAdapter

    /**
     * Navigation comes after the interactor call in the same block, so it is reached only when
     * that call returns without throwing.
     */
    private fun onDistributeClick() {
        viewModel.launchLoadingSingular {
            viewModel.distributeCardInteractor(viewModel.flowData)
            viewModel.navigator.navigateDirections(
                BFCardVerificationSuccessScreenDirections.showBFDistributionConfirmationScreen(
                    viewModel.flowData
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BfCardVerificationSuccessScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the old view hierarchy be freed while the fragment instance
        // stays alive; later binding access fails.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setupWithNavController(findNavController(), appBarConfiguration)

        // The view model is shared across the cards distribution flow graph
        viewModel = getForNavGraph<BFCardVerificationSuccessViewModel>(
            R.id.bf_cards_distribution_flow_navigation,
            viewModelFactory
        )

        val flowData = navArgs.bfCardsTeldaTixData
        // The flow data goes into the view model so the click handler can read it back for both
        // the interactor and the next screen's arguments.
        viewModel.flowData = flowData
        val beneficiary = flowData.selectedBeneficiary
        // Starts the state with isLoading false, so the first render hides the progress bar and
        // enables the distribute button.
        viewModel.value = (
            viewModel.value.copy(
                isLoading = false,
                beneficiaryFullName = beneficiary.name,
                beneficiaryIdNumber = beneficiary.idNumber,
                beneficiaryIdType = beneficiary.idTypeName,
                beneficiaryHouseholdName = beneficiary.householdName,
                cardBoxNumber = flowData.cardToDistribution.boxNumber,
                witness = flowData.witness
            )
        )

        adapter = BeneficiaryWitnessesAdapter(1, this.documentHelper)
        binding.witnessesRecyclerView.adapter = adapter

        viewModel.liveData.observe { viewState ->
            binding.progressBar.visibility = if (viewState.isLoading) View.VISIBLE else View.GONE
            // The button is disabled while loading, so a second distribute cannot start from the
            // UI until the state clears isLoading.
            binding.distributeBtn.isEnabled = viewState.isLoading.not()
            binding.beneficiaryInfo.setBeneficiaryName(viewState.beneficiaryFullName)

            // The list is rebuilt on every state. With both the id number and the household name
            // null, setDocuments gets an empty array.
            val documents = mutableListOf<BeneficiaryInfoView.BeneficiaryInfoDocument>()
            if (viewState.beneficiaryIdNumber != null) {
                documents.add(BeneficiaryInfoView.BeneficiaryInfoDocument(viewState.beneficiaryIdNumber, viewState.beneficiaryIdType))
            }
            if (viewState.beneficiaryHouseholdName != null) {
                // The household entry uses the household_name string as its label, where the id
                // entry uses the id type name.
                documents.add(BeneficiaryInfoView.BeneficiaryInfoDocument(viewState.beneficiaryHouseholdName,
                    getString(R.string.household_name)))
            }
            binding.beneficiaryInfo.setDocuments(*documents.toTypedArray())

            binding.cardInfoView.setBoxNumber(viewState.cardBoxNumber)

            // A null witness leaves the adapter showing whatever list was last submitted; it is
            // not cleared.
            if (viewState.witness != null) {
                adapter.submitList(mutableListOf(viewState.witness.toWitness()))
            }
        }

        binding.distributeBtn.setOnClickListener { onDistributeClick() }
        // Cancel behaves like the system back action and does not touch the view model.
        binding.cancelBtn.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
    }
}
