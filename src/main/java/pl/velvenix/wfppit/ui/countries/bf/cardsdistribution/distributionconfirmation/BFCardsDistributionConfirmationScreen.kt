/*
 * Shows the summary after a card has been handed out. initViewModel builds a view state from the
 * navigation arguments and the current user session, then writes it into a view model fetched for
 * the cards distribution flow graph. updateView observes that view model's liveData and draws the
 * beneficiary, the card, the distributor and an optional witness. The binding exists only between
 * onCreateView and onDestroyView, and every view access goes through binding!!.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.distributionconfirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import pl.velvenix.wfppit.cbt.databinding.LayoutConfirmationScreenBinding as d7_2
import com.google.android.material.button.MaterialButton
import decoration.DrawableDividerDecoration
import app.injection.ViewModelFactory
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.ui.common.customviews.ConfirmationScreenItem
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.distributionconfirmation.BFCardsDistributionConfirmationClickListener as ScreenClickListener
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.toWitness
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
import pl.velvenix.wfppit.ui.teldatix.distribute.confirmation.ConfirmationWitnessesAdapter
import usersession.currentUser

class BFCardsDistributionConfirmationScreen : BaseFragment() {

    @Inject
    @Suppress("LateinitUsage")
    lateinit var documentHelper: DocumentHelper

    @Inject
    @Suppress("LateinitUsage")
    lateinit var viewModelFactory: ViewModelFactory<BFCardsDistributionConfirmationViewModel>

    @Suppress("LateinitUsage")
    lateinit var viewModel: BFCardsDistributionConfirmationViewModel

    private var binding: d7_2? = null

    private val navArgs: BFCardsDistributionConfirmationScreenArgs by navArgs()

    @Suppress("LateinitUsage")
    private lateinit var adapter: ConfirmationWitnessesAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returns to the verify method screen and keeps it, because inclusive is false. This reads
        // viewModel, which is only assigned in onViewCreated.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewModel.navigator.popBackStack(R.id.bfCardsDistributionVerifyMethodScreen, false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = d7_2.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views when the view is destroyed. Any binding!! access after this point
        // throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initViewModel and observe, because both of them read viewModel.
        viewModel = getForNavGraph(R.id.bf_cards_distribution_flow_navigation, viewModelFactory)
        // Writes the state before the observer is registered.
        initViewModel(navArgs)
        (binding!!.g as TextView).text = getString(R.string.card_successfully_distributed)
        val dividerDecoration = DrawableDividerDecoration(
            ContextCompat.getDrawable(requireContext(), R.drawable.background_divider_24dp)
        )
        (binding!!.l as RecyclerView).addItemDecoration(dividerDecoration)
        // Created before observe, because updateView submits witnesses to this adapter.
        adapter = ConfirmationWitnessesAdapter(documentHelper, 1)
        (binding!!.l as RecyclerView).setAdapter(adapter)
        observe(viewModel.liveData, ::updateView)
        (binding!!.i as MaterialButton).setOnClickListener(ScreenClickListener(15, this))
    }

    /**
     * Draws one state into the layout. The witness list holds at most one entry, and the list is
     * hidden when the state has no witness.
     */
    private fun updateView(state: BFCardsDistributionConfirmationViewState) {
        (binding!!.c as ConfirmationScreenItem).setNameLine(state.beneficiaryFullName)
        (binding!!.c as ConfirmationScreenItem).addLine(state.beneficiaryIdTypeName, state.beneficiaryIdNumber)
        (binding!!.c as ConfirmationScreenItem).addLine(
            requireContext().getString(R.string.scopecard_number),
            state.selectedScopecardNumber
        )
        (binding!!.f as ConfirmationScreenItem).setNameLine(state.distributorFullName)
        // The smart cast works because witness is a val on the data class.
        if (state.witness != null) {
            adapter.submitList(listOf(state.witness.toWitness()))
            (binding!!.l as RecyclerView).visibility = View.VISIBLE
        } else {
            (binding!!.l as RecyclerView).visibility = View.GONE
        }
    }

    /**
     * Builds the state from the current value through successive copies and forces isLoading to
     * false, so any loading flag left from earlier is cleared.
     */
    private fun initViewModel(args: BFCardsDistributionConfirmationScreenArgs) {
        val flowData = args.bfCardsTeldaTixData
        var state = viewModel.value.copy(isLoading = false)

        val beneficiary = flowData.selectedBeneficiary
        state = state.copy(beneficiaryFullName = beneficiary.name)
        // A blank id number is shown as missing
        state = state.copy(
            beneficiaryIdNumber = beneficiary.idNumber?.takeIf { it.isNotBlank() }
        )
        state = state.copy(beneficiaryIdTypeName = beneficiary.idTypeName)

        state = state.copy(selectedScopecardNumber = flowData.cardToDistribution.number)

        val sessionData = viewModel.sessionReader.currentUser()
        // String templates print null parts literally. With no session user this gives "null
        // null", and firstName "Ana" with lastName null gives "Ana null".
        state = state.copy(distributorFullName = "${sessionData?.firstName} ${sessionData?.lastName}")

        state = state.copy(witness = flowData.witness)
        // Assigning value publishes the finished state to observers such as updateView.
        viewModel.value = state
    }
}

/**
 * Short accessors for binding views: c returns collectorInfo, f distributorInfo, g message, i
 * okBtn and l witnessesRecyclerView.
 */
private val d7_2.c get() = collectorInfo
private val d7_2.f get() = distributorInfo
private val d7_2.g get() = message
private val d7_2.i get() = okBtn
private val d7_2.l get() = witnessesRecyclerView
