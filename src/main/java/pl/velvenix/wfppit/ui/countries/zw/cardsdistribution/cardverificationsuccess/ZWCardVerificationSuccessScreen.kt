/*
 * Shows a successful card verification for one beneficiary and lets the user either distribute the
 * card or go back. onCreateView builds the view binding by hand. onViewCreated reads the flow data
 * from the navigation arguments, writes it into the view model's state and renders that state
 * through an observer. The distribute button runs the distribution call and then navigates to the
 * confirmation screen with the same flow data. The binding exists only between onCreateView and
 * onDestroyView, so every binding!! use depends on that order.
 */
package pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.cardverificationsuccess

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.NavigationUI
import androidx.recyclerview.widget.RecyclerView
import pl.velvenix.wfppit.cbt.databinding.ZwCardVerificationSuccessScreenBinding as y8_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import app.injection.ViewModelFactory
import javax.inject.Inject
import mapping.toConfirmationWitness as toWitnessItem
import pl.velvenix.wfppit.cbt.R
import pl.velvenix.wfppit.main.BaseFragment
import pl.velvenix.wfppit.mvvm.launchLoadingSingular
import pl.velvenix.wfppit.ui.common.customviews.BeneficiaryInfoView
import pl.velvenix.wfppit.ui.common.customviews.CardInfoView
import pl.velvenix.wfppit.ui.teldatix.distribute.beneficiary.BeneficiaryWitnessesAdapter
import pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
import androidx.viewbinding.ViewBindings

class ZWCardVerificationSuccessScreen : BaseFragment() {

    //region injections
    @Inject
    lateinit var documentHelper: pl.velvenix.wfppit.ui.teldatix.distribute.DocumentHelper
    /**
     * Read lazily from the fragment's arguments on first use in onViewCreated; if the flow data
     * entry is missing or null, that first read throws.
     */
    private val args: pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.cardverificationsuccess.ZWCardVerificationSuccessScreenArgs by navArgs()

    @Inject
    lateinit var viewModelFactory: app.injection.ViewModelFactory<pl.velvenix.wfppit.ui.countries.zw.cardsdistribution.cardverificationsuccess.`ZWCardVerificationSuccessViewModel`>
    //endregion

    private lateinit var viewModel: ZWCardVerificationSuccessViewModel
    private lateinit var adapter: BeneficiaryWitnessesAdapter
    /**
     * Set in onCreateView and cleared in onDestroyView; outside that window it is null and each
     * binding!! would throw.
     */
    private var binding: y8_2? = null

    /**
     * Distribution and navigation run in one block passed to launchLoadingSingular; if the
     * distribute call throws, the navigation line is not reached, so the confirmation screen opens
     * only after that call completes.
     */
    private fun onDistributeClick() {
        viewModel.launchLoadingSingular {
            viewModel.distributeCardInteractor(viewModel.cardTeldaTixData)
            viewModel.navigator.navigateDirections(ZWCardVerificationSuccessDirections.
            ShowZWDistributionConfirmationScreen(viewModel.cardTeldaTixData))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.zw_card_verification_success_screen, container, false)
        // id of the view looked up last, reported when that view is missing
        var missingId = R.id.beneficiaryInfo
        // Each required view is looked up in turn, and missingId is advanced before each lookup so
        // that on failure it names the first absent view; e.g. if cardMatched is missing, the
        // checks for beneficiaryInfo, cancelBtn and cardInfoView pass and the exception reports
        // cardMatched.
        val beneficiaryInfo = ViewBindings.findChildViewById<View>(view, R.id.beneficiaryInfo) as BeneficiaryInfoView?
        if (beneficiaryInfo != null) {
            missingId = R.id.cancelBtn
            val cancelBtn = ViewBindings.findChildViewById<View>(view, R.id.cancelBtn) as MaterialButton?
            if (cancelBtn != null) {
                missingId = R.id.cardInfoView
                val cardInfoView = ViewBindings.findChildViewById<View>(view, R.id.cardInfoView) as CardInfoView?
                if (cardInfoView != null) {
                    missingId = R.id.cardMatched
                    val cardMatched = ViewBindings.findChildViewById<View>(view, R.id.cardMatched) as TextView?
                    if (cardMatched != null) {
                        missingId = R.id.cardScannedLayout
                        val cardScannedLayout = ViewBindings.findChildViewById<View>(view, R.id.cardScannedLayout) as ConstraintLayout?
                        if (cardScannedLayout != null) {
                            missingId = R.id.distributeBtn
                            val distributeBtn = ViewBindings.findChildViewById<View>(view, R.id.distributeBtn) as MaterialButton?
                            if (distributeBtn != null) {
                                missingId = R.id.progressBar
                                val progressBar = ViewBindings.findChildViewById<View>(view, R.id.progressBar) as LinearProgressIndicator?
                                if (progressBar != null) {
                                    missingId = R.id.toolbar
                                    val toolbar = ViewBindings.findChildViewById<View>(view, R.id.toolbar) as Toolbar?
                                    if (toolbar != null) {
                                        missingId = R.id.toolbarTitle
                                        val toolbarTitle = ViewBindings.findChildViewById<View>(view, R.id.toolbarTitle) as TextView?
                                        if (toolbarTitle != null) {
                                            missingId = R.id.witnessesRecyclerView
                                            val witnessesRecyclerView = ViewBindings.findChildViewById<View>(view,
                                                    R.id.witnessesRecyclerView) as RecyclerView?
                                            if (witnessesRecyclerView != null) {
                                                // Reached only when all ten child views were found;
                                                // the root is cast to ConstraintLayout, so a root of
                                                // another type throws ClassCastException.
                                                val newBinding = y8_2(view as ConstraintLayout, beneficiaryInfo,
                                                        cancelBtn, cardInfoView, cardMatched, cardScannedLayout,
                                                        distributeBtn, progressBar, toolbar, toolbarTitle,
                                                        witnessesRecyclerView)
                                                binding = newBinding
                                                return newBinding.root
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup falls through to here, and the id is turned into its resource name
        // for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // itself may live on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is non-null here because onCreateView either set it or threw.
        NavigationUI.setupWithNavController(binding!!.toolbar, findNavController(), appBarConfiguration)

        viewModel = getForNavGraph(viewModelFactory, R.id.zw_cards_distribution_flow_navigation)

        val flowData = args.zwCardsTeldaTixData
        // The view model keeps the flow data so the distribute click can send it and pass it on to
        // the next screen.
        viewModel.cardTeldaTixData = flowData

        val beneficiary = flowData.selectedBeneficiary
        // Copies the beneficiary, box number and witness from the flow data into the state and
        // clears the loading flag, with one assignment at the end of the chain.
        viewModel.value = viewModel.value
                .copy(isLoading = false)
                .copy(beneficiaryFullName = beneficiary.name,
                        beneficiaryIdNumber = beneficiary.idNumber,
                        beneficiaryIdType = beneficiary.idTypeName)
                .copy(cardBoxNumber = flowData.cardToDistribution.boxNumber)
                .copy(witness = flowData.witness)

        adapter = BeneficiaryWitnessesAdapter(1, documentHelper)
        binding!!.witnessesRecyclerView.adapter = adapter

        with(viewModel) {
            // Re-renders on each state emission; the progress bar shows and the distribute button
            // is disabled whenever isLoading is true, so the button cannot be tapped in that
            // state.
            observe(liveData) {
                binding!!.progressBar.visibility = if (it.isLoading) View.VISIBLE else View.GONE
                binding!!.distributeBtn.isEnabled = !it.isLoading
                binding!!.beneficiaryInfo.setBeneficiaryName(it.beneficiaryFullName)
                // addDocument is called only when an id number is present; the id type passed with
                // it may still be null.
                it.beneficiaryIdNumber?.let { idNumber ->
                    binding!!.beneficiaryInfo.addDocument(idNumber, it.beneficiaryIdType)
                }
                binding!!.cardInfoView.setBoxNumber(it.cardBoxNumber)
                // A null witness leaves the adapter's list as it was; otherwise the list is
                // replaced by a one-item list mapped through toWitnessItem.
                it.witness?.let { witness ->
                    adapter.submitList(listOf(witness.toWitnessItem()))
                }
            }
        }

        // Cancel only navigates up through the view model's navigator; nothing is distributed.
        binding!!.cancelBtn.setOnClickListener { viewModel.navigator.navigateUp() }
        binding!!.distributeBtn.setOnClickListener { onDistributeClick() }
    }
}
