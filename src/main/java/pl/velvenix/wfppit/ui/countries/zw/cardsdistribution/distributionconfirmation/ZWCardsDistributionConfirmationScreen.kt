/*
 * Shows the summary after a card has been distributed. In onViewCreated it takes the flow data
 * from the navigation arguments and copies the beneficiary, the card number, the witness and the
 * signed-in user's name into the view model's state. It then draws that state inside an observer.
 * The view model comes from the factory through getForNavGraph, using the flow's navigation graph
 * id. The back button and the OK button both pop the stack back to the verify-method screen, which
 * stays on the stack.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.distributionconfirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import pl.velvenix.wfppit.cbt.databinding.LayoutConfirmationScreenBinding as d7_2
import com.google.android.material.button.MaterialButton
import androidx.core.content.ContextCompat
import decoration.DrawableDividerDecoration
import app.injection.ViewModelFactory
import javax.inject.Inject
import mapping.toConfirmationWitness
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.domain.model.User
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem
import pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.ZWBeneficiaryFlowData
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
import pl.velvenix.wfppit.ui.teldatix.distribute.confirmation.ConfirmationWitnessesAdapter

class ZWCardsDistributionConfirmationScreen :
    BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<ZWCardsDistributionConfirmationViewModel>
    private lateinit var viewModel: ZWCardsDistributionConfirmationViewModel
    /**
     * Set in onCreateView and cleared in onDestroyView so the destroyed view hierarchy is not kept
     * alive; the non-null assertions below assume they run between those two calls.
     */
    private var binding: d7_2? = null
    private val navArgs: ZWCardsDistributionConfirmationScreenArgs by navArgs()
    private lateinit var adapter: ConfirmationWitnessesAdapter

    @Inject
    lateinit var documentHelper: DocumentHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replaces the default back behaviour while this fragment's lifecycle is active; passing
        // inclusive as false leaves the verify-method screen on top of the stack instead of
        // removing it.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewModel.navigator.popBackStack(R.id.zwCardsDistributionVerifyMethodScreen, false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = d7_2.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = getForNavGraph(viewModelFactory, R.id.zw_cards_distribution_flow_navigation)
        val scopecardAndBeneficiary = navArgs.zwCardsTeldaTixData

        val beneficiary: ZWBeneficiaryFlowData = scopecardAndBeneficiary.selectedBeneficiary
        val beneficiaryFullName: String? = beneficiary.name
        val beneficiaryIdNumber: String? = beneficiary.idNumber
        // Each copy sets one field of the current state; a blank ID number such as "  " is stored
        // as null, and the session user is read once here rather than observed for later changes.
        viewModel.value = viewModel.value.copy(isLoading = false)
            .copy(beneficiaryFullName = beneficiaryFullName)
            .copy(beneficiaryIdNumber = if (beneficiaryIdNumber.isNullOrBlank()) null else beneficiary.idNumber)
            .copy(beneficiaryIdTypeName = beneficiary.idTypeName)
            .copy(selectedScopecardNumber = scopecardAndBeneficiary.cardToDistribution.scopecardNumber)
            .let {
                val user: User? = viewModel.sessionReader.userLiveData.value as User?
                return@let it.copy(distributorFullName = "${user?.firstName} ${user?.lastName}")
                    .copy(witness = scopecardAndBeneficiary.witness)
            }

        // The adapter is assigned here, before the observer below is registered, because the
        // observer's callback uses the lateinit adapter and would fail if it ran first.
        binding!!.apply {
            message.text = getString(R.string.card_successfully_distributed)
            val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.background_divider_24dp)
            val divider = DrawableDividerDecoration(drawable)
            witnessesRecyclerView.addItemDecoration(divider)
            adapter = ConfirmationWitnessesAdapter(documentHelper, 1)
            witnessesRecyclerView.adapter = adapter
        }

        viewModel.liveData.observe { viewState ->
            binding!!.apply {
                collectorInfo.apply {
                    setNameLine(viewState.beneficiaryFullName)
                    addLine(viewState.beneficiaryIdTypeName, viewState.beneficiaryIdNumber)
                    addLine(requireContext().getString(R.string.scopecard_number), viewState.selectedScopecardNumber)
                }

                distributorInfo.apply {
                    setNameLine(viewState.distributorFullName)
                }

                // When there is no witness the list is hidden; otherwise the single witness is
                // converted and submitted as a one-item list before the list is made visible.
                if (viewState.witness == null) {
                    witnessesRecyclerView.visibility = View.GONE
                } else {
                    adapter.submitList(listOf(viewState.witness.toConfirmationWitness()))
                    witnessesRecyclerView.visibility = View.VISIBLE
                }
            }
        }

        // Same navigation as the back-button callback, so OK and back end on the same screen.
        binding!!.okBtn.setOnClickListener { viewModel.navigator.popBackStack(R.id.zwCardsDistributionVerifyMethodScreen, false) }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
