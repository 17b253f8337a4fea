/*
 * Shows the card verification step of the card distribution flow: it builds a view binding from
 * the inflated layout, gets a view model shared through the flow's navigation graph, seeds its
 * state from the navigation arguments, and renders each emitted state. The binding is created in
 * onCreateView, dereferenced with binding!! in onViewCreated and in the observer, and cleared in
 * onDestroyView, so it must only be touched while the view exists. Tapping the scan card area
 * moves to the scanner screen with the flow data, and cancel navigates up.
 */
package pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.cardverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.injection.ViewModelFactory
import pl.velvenix.wfppit.cbt.databinding.BfCardVerificationScreenBinding as FoodDistributionConfirmationScreenBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import javax.inject.Inject
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.main.createViewModel
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView
import pl.velvenix.wfppit.ui.common.customviews.CardInfoView
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
import pl.velvenix.wfppit.ui.countries.bf.cardsdistribution.toWitness
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.BeneficiaryWitnessesAdapter

class BFCardVerificationScreen : BaseFragment() {
    @Inject
    lateinit var documentHelper: DocumentHelper
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<BFCardVerificationViewModel>
    lateinit var viewModel: BFCardVerificationViewModel
    /**
     * Non-null only between onCreateView and onDestroyView; any binding!! outside that window
     * throws.
     */
    private var binding: FoodDistributionConfirmationScreenBinding? = null
    lateinit var adapter: BeneficiaryWitnessesAdapter
    private val args: BFCardVerificationScreenArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val rootView = inflater.inflate(R.layout.bf_card_verification_screen, container, false)
        // every child view is required; keep the id of the one being looked up for the error message
        var missingId = R.id.beneficiaryInfo
        val beneficiaryInfo: BeneficiaryInfoView? = ViewBindings.findChildViewById(rootView, R.id.beneficiaryInfo)
        if (beneficiaryInfo != null) {
            missingId = R.id.cancelBtn
            val cancelBtn: MaterialButton? = ViewBindings.findChildViewById(rootView, R.id.cancelBtn)
            if (cancelBtn != null) {
                missingId = R.id.cardInfoView
                val cardInfoView: CardInfoView? = ViewBindings.findChildViewById(rootView, R.id.cardInfoView)
                if (cardInfoView != null) {
                    missingId = R.id.progressBar
                    val progressBar: LinearProgressIndicator? = ViewBindings.findChildViewById(rootView, R.id.progressBar)
                    if (progressBar != null) {
                        missingId = R.id.scanCardLayout
                        val scanCardLayout: ConstraintLayout? = ViewBindings.findChildViewById(rootView, R.id.scanCardLayout)
                        if (scanCardLayout != null) {
                            missingId = R.id.textView2
                            val textView2: TextView? = ViewBindings.findChildViewById(rootView, R.id.textView2)
                            if (textView2 != null) {
                                missingId = R.id.toolbar
                                val toolbar: Toolbar? = ViewBindings.findChildViewById(rootView, R.id.toolbar)
                                if (toolbar != null) {
                                    missingId = R.id.toolbarTitle
                                    val toolbarTitle: TextView? = ViewBindings.findChildViewById(rootView, R.id.toolbarTitle)
                                    if (toolbarTitle != null) {
                                        missingId = R.id.witnessesRecyclerView
                                        val witnessesRecyclerView: RecyclerView? =
                                            ViewBindings.findChildViewById(rootView, R.id.witnessesRecyclerView)
                                        if (witnessesRecyclerView != null) {
                                            // The root is cast to ConstraintLayout, so a layout
                                            // whose root is another type fails here with
                                            // ClassCastException.
                                            binding = FoodDistributionConfirmationScreenBinding(
                                                rootView as ConstraintLayout, beneficiaryInfo, cancelBtn, cardInfoView,
                                                progressBar, scanCardLayout, textView2, toolbar, toolbarTitle,
                                                witnessesRecyclerView
                                            )
                                            return binding!!.root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId was set just before each lookup, so
        // it names the first absent view, for example cancelBtn when beneficiaryInfo exists but
        // cancelBtn does not.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old views be collected while the fragment instance itself
        // stays alive on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.toolbar.run {
            NavigationUI.setupWithNavController(this, findNavController(), appBarConfiguration)
        }

        val factory = viewModelFactory
        val navController = findNavController()
        val rootView = this.view
        // the view model is scoped to the cards distribution flow navigation graph
        val backStackEntry by lazy { findNavController().getBackStackEntry(R.id.bf_cards_distribution_flow_navigation) }
        val storeProducer: () -> ViewModelStore = { backStackEntry.viewModelStore }
        // The entry lookup runs right away when storeProducer is invoked; getBackStackEntry throws
        // if the flow graph is not on the back stack, so this screen must be reached inside it,
        // and any screen asking this entry's store for the same class gets the same instance.
        viewModel = createViewModel(
            ViewModelProvider(storeProducer(), factory),
            BFCardVerificationViewModel::class.java,
            navController,
            rootView
        )

        // args reads the fragment's argument bundle through fromBundle, which throws if the flow
        // data is missing or null.
        val flowData = args.bfCardsTeldaTixData
        viewModel.flowData = flowData


        // Runs on every view creation, so the state is rebuilt from the arguments each time and
        // loading is forced off.
        viewModel.modifyState {
            it.copy(isLoading = false,
                    beneficiaryFullName = flowData.selectedBeneficiary.name,
                    cardBoxNumber = flowData.cardToDistribution.cardBoxNumber,
                    beneficiaryIdType = flowData.selectedBeneficiary.idTypeName,
                    beneficiaryIdNumber = flowData.selectedBeneficiary.idNumber,
                    beneficiaryHouseholdName = flowData.selectedBeneficiary.householdName,
                    witness = flowData.witness)
        }
        adapter = BeneficiaryWitnessesAdapter(1, documentTypeLookup = documentHelper)
        binding!!.witnessesRecyclerView.adapter = adapter
        binding!!.scanCardLayout.setOnClickListener {
            // Sends the flow data stored on the view model, which is the argument data assigned
            // above.
            findNavController().navigate(BFCardVerificationScreenDirections.showBFCardScannerScreen(viewModel.flowData))
        }
        binding!!.cancelBtn.setOnClickListener {
            findNavController().navigateUp()
        }

        // The callback redraws every view from the full state each time the live data emits.
        observe(viewModel.liveData)
        { state ->
            binding!!.run {
                progressBar.isVisible = state.isLoading
                beneficiaryInfo.setBeneficiaryName(state.beneficiaryFullName)

                // listOfNotNull drops absent entries: with a null id number and household name
                // "A", only the household entry, labelled with the household_name string, is
                // shown; the id entry uses the id type as its label, which may itself be null.
                val documents = listOfNotNull(
                    state.beneficiaryIdNumber?.let { BeneficiaryInfoView.BeneficiaryInfoDocument(it, state.beneficiaryIdType) },
                    state.beneficiaryHouseholdName?.let { BeneficiaryInfoView.BeneficiaryInfoDocument(it, getString(R.string.household_name)) },
                )
                beneficiaryInfo.setDocuments(*documents.toTypedArray())

                cardInfoView.setBoxNumber(state.cardBoxNumber)

                // A null witness leaves the adapter's current list unchanged; otherwise the list
                // holds exactly that one witness.
                state.witness?.let { adapter.submitList(listOf(it.toWitness())) }
            }
        }
    }
}
